/*
 * Gives every placed grandfather clock a GrandfatherClockBlockEntity and ticks it only on the
 * server level. getTicker returns null on the client, so any client-side effect of the strike has
 * to come from server-side work rather than from a client tick.
 */
package net.valvivo.furniture.core.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.furniture.core.block.entity.GrandfatherClockBlockEntity;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;
import net.valvivo.furniture.core.util.GeneralUtil;

import org.jetbrains.annotations.Nullable;

/**
 * Strikes twelve at midnight; the server ticker runs the strike.
 */
public class GrandfatherClockBlock extends Block implements EntityBlock {
    public GrandfatherClockBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GrandfatherClockBlockEntity(pos, state);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // level.isClientSide is checked once, when the ticker is requested. Null on the client
        // means that side never ticks this entity.
        return level.isClientSide
                ? null
                : GeneralUtil.ticker(type, EntityTypeRegistry.GRANDFATHER_CLOCK_BLOCK_ENTITY.get(),
                (worldLevel, blockPos, blockState, blockEntity) ->
                        GrandfatherClockBlockEntity.serverTick(worldLevel, blockPos, blockState, (GrandfatherClockBlockEntity) blockEntity));
    }
}
