/*
 * Holds no data or behaviour of its own; it only binds the mirror block to its registered block
 * entity type so the block can carry one.
 */
package net.valvivo.furniture.core.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;

public class MirrorBlockEntity extends BlockEntity {
    public MirrorBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.MIRROR_BLOCK_ENTITY.get(), pos, state);
    }
}
