/*
 * A tall facing block with a block entity whose type comes from a supplier that is read each time
 * an entity is made, not when the block is built.
 */
package net.valvivo.foundation.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.jetbrains.annotations.Nullable;

// The lower half holds the block entity.
public class WardrobeBlock extends TallFacingBlock implements EntityBlock {
    private final Supplier<? extends BlockEntityType<?>> type;

    public WardrobeBlock(Properties properties, Supplier<? extends BlockEntityType<?>> type) {
        super(properties);
        this.type = type;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Returning null for the upper half leaves it without an entity, so a lookup at the upper
        // position finds no inventory.
        return state.getValue(HALF) == DoubleBlockHalf.LOWER ? new WardrobeBlockEntity(type.get(), pos, state) : null;
    }
}
