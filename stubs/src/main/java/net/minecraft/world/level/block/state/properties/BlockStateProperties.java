// Stand-in for Minecraft's BlockStateProperties: shared properties.
package net.minecraft.world.level.block.state.properties;

import static net.minecraft.core.Direction.*;

/**
 * Only a few of Minecraft's shared properties are defined here.
 */
public class BlockStateProperties {
    public static final BooleanProperty LIT = BooleanProperty.create("lit"), OPEN = BooleanProperty.create("open"),
            POWERED = BooleanProperty.create("powered"), WATERLOGGED = BooleanProperty.create("waterlogged");
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", NORTH, EAST, SOUTH, WEST);
}
