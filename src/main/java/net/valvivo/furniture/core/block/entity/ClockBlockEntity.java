/*
 * Block entity with no state or ticking of its own, created with the clock block entity type from
 * the registry.
 */
package net.valvivo.furniture.core.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;

public class ClockBlockEntity extends BlockEntity {
    public ClockBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.CLOCK_BLOCK_ENTITY.get(), pos, state);
    }
}
