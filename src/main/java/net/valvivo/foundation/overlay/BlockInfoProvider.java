package net.valvivo.foundation.overlay;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public interface BlockInfoProvider {
    /**
     * Called every rendered frame while a block is targeted; an empty list adds nothing.
     */
    List<InfoSection> describe(Level level, BlockPos pos, BlockState state, @Nullable BlockHitResult hit);

    // Called before the tooltip is drawn, e.g. to mark its border colours.
    default void beforeBackground(Level level, BlockPos pos, BlockState state) {
    }
}
