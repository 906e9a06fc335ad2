package net.valvivo.furniture.core.block;

import net.minecraft.world.level.block.Block;

/**
 * JukeboxSongPlayerMixin keeps vanilla note particles off this block.
 */
public class GramophoneBlock extends Block {
    /**
     * Holds no state of its own: no properties and no block entity.
     */
    public GramophoneBlock(Properties properties) {
        super(properties);
    }
}
