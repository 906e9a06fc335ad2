/*
 * Declares a two-high facing block with an ACTIVE flag; its block entity exists only on the upper
 * half. An empty-handed use toggles the view on the client through TelescopeViewHandler, while the
 * server side only reports success. getOrCreateBlockEntity maps either half to the upper one and,
 * on the server, creates the entity there if it is missing. That entity is ticked only on the
 * server.
 */
package net.valvivo.furniture.core.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.foundation.block.TallFacingBlock;
import net.valvivo.furniture.client.handler.TelescopeViewHandler;
import net.valvivo.furniture.core.block.entity.TelescopeBlockEntity;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;
import net.valvivo.furniture.core.util.GeneralUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two blocks tall; the block entity lives on the upper half, ACTIVE on both.
 */
public class TelescopeBlock extends TallFacingBlock implements EntityBlock {
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public TelescopeBlock(Properties properties) {
        super(properties);
        // ACTIVE starts false for both halves.
        registerDefaultState(defaultBlockState().setValue(ACTIVE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Keeps HALF and the facing from the superclass; the code below reads HALF.
        super.createBlockStateDefinition(builder);
        builder.add(ACTIVE);
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Any item in the main hand passes, so the item's own use can run instead.
        if (!player.getMainHandItem().isEmpty()) {
            return InteractionResult.PASS;
        }
        // The view is client side; the handler tells the server.
        if (level.isClientSide) {
            // Receives the clicked half's position and state, not necessarily the upper half's.
            TelescopeViewHandler.toggle(pos, state);
        }
        // Returns success on both sides so the hand swings, even though only the client acts.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * The upper half's block entity (pos names either half), made on the server when missing.
     */
    public static @Nullable TelescopeBlockEntity getOrCreateBlockEntity(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Returns null for any non-telescope block before HALF is read, since reading a missing
        // property would throw.
        if (!(state.getBlock() instanceof TelescopeBlock)) {
            return null;
        }
        // A lower half points one block up: a lower half at y=64 gives an entity at y=65.
        BlockPos upper = state.getValue(HALF) == DoubleBlockHalf.UPPER ? pos : pos.above();
        if (level.getBlockEntity(upper) instanceof TelescopeBlockEntity be) {
            return be;
        }
        // The client never creates one. Nothing is made either if the upper position holds no
        // telescope, such as a lower half whose top is gone.
        if (level.isClientSide || !(level.getBlockState(upper).getBlock() instanceof TelescopeBlock)) {
            return null;
        }
        TelescopeBlockEntity created = new TelescopeBlockEntity(upper, level.getBlockState(upper));
        // Adding it to the level lets later getBlockEntity calls find it, so repeated calls return
        // the same entity.
        level.setBlockEntity(created);
        return created;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Returns null for the lower half, so only one entity exists per telescope.
        return state.getValue(HALF) == DoubleBlockHalf.UPPER ? new TelescopeBlockEntity(pos, state) : null;
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is null on the client. On the server, the cast holds because
        // GeneralUtil.ticker is matched against the registered telescope type.
        return level.isClientSide
                ? null
                : GeneralUtil.ticker(type, EntityTypeRegistry.TELESCOPE_BLOCK_ENTITY.get(),
                (worldLevel, blockPos, blockState, blockEntity) ->
                        TelescopeBlockEntity.serverTick(worldLevel, blockPos, blockState, (TelescopeBlockEntity) blockEntity));
    }
}
