/*
 * Defines a chimney variant that only replaces the inherited outline with a fixed copper shape;
 * all other behaviour comes from ChimneyBlock.
 */
package net.valvivo.furniture.core.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class CopperChimneyBlock extends ChimneyBlock {

    /**
     * In pixel units: an 8 by 8 base 3 high, a 6 by 6 shaft up to the top, and an 8 by 8 collar
     * from 12 to 15 that overlaps the shaft.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            box(4.0, 0.0, 4.0, 12.0, 3.0, 12.0),
            box(5.0, 3.0, 5.0, 11.0, 16.0, 11.0),
            box(4.0, 12.0, 4.0, 12.0, 15.0, 12.0));

    public CopperChimneyBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
