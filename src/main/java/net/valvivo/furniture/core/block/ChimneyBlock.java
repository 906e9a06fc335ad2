package net.valvivo.furniture.core.block;

import net.minecraft.world.level.block.Block;

/**
 * Steam pipes join a chimney from below; vents reach it through pipes to make smoke.
 */
public class ChimneyBlock extends Block {
    /**
     * Holds no state of its own: no properties and no block entity.
     */
    public ChimneyBlock(Properties properties) {
        super(properties);
    }
}
