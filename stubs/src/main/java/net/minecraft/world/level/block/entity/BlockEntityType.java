// Stand-in for Minecraft's BlockEntityType: makes block entities.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;

public class BlockEntityType<T extends BlockEntity> {
    private BlockEntitySupplier<? extends T> factory;
    private Set<Block> validBlocks;
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, Type<?> dataType) { this.factory = factory; this.validBlocks = validBlocks; }
    public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }
    public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }
    public interface BlockEntitySupplier<T extends BlockEntity> { T create(BlockPos pos, BlockState state); }
    public static final class Builder<T extends BlockEntity> {
        private BlockEntitySupplier<? extends T> factory;
        private Set<Block> validBlocks;
        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }
        /**
         * Set.of throws on a repeated or null block, whereas Minecraft copies into an
         * ImmutableSet, which drops duplicates.
         */
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... validBlocks) { return new Builder<>(factory, Set.of(validBlocks)); }
        public BlockEntityType<T> build(Type<?> dataType) { return new BlockEntityType<>(factory, validBlocks, dataType); }
    }
}
