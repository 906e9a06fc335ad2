/*
 * Adds a BROKEN flag to a facing block that has a block entity. A stick used on a broken jar mends
 * it on the server and uses one stick. An empty main hand shakes it: the block entity reports the
 * shake energy, which is broadcast as a block event and can set BROKEN when high enough. Block
 * events are passed on to the block entity, and the ticker is returned without a side check.
 */
package net.valvivo.furniture.core.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.foundation.block.FacingBlock;
import net.valvivo.furniture.core.block.entity.BoatInAJarBlockEntity;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;
import net.valvivo.furniture.core.util.GeneralUtil;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shaken with an empty hand until it breaks (when allowed); a stick mends it.
 */
public class BoatInAJarBlock extends FacingBlock implements EntityBlock {
    public static final BooleanProperty BROKEN = BooleanProperty.create("broken");

    public BoatInAJarBlock(Properties properties) {
        super(properties);
        // Starts from defaultBlockState() so any default the superclass registered is kept, with
        // BROKEN added.
        registerDefaultState(defaultBlockState().setValue(BROKEN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The superclass call keeps the properties it adds; without it they would be missing from
        // the state definition.
        super.createBlockStateDefinition(builder);
        builder.add(BROKEN);
    }

    @Override
    protected @NotNull ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                                       Player player, InteractionHand hand, BlockHitResult hit) {
        // Any other item, or a stick on an intact jar, falls through to useWithoutItem. That
        // method then passes too, because the main hand is not empty.
        if (!stack.is(Items.STICK) || !state.getValue(BROKEN)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The state change and the stick use happen only on the server. The client still reports
        // success, so the hand swings.
        if (!level.isClientSide) {
            level.setBlock(pos, state.setValue(BROKEN, false), Block.UPDATE_ALL);
            stack.consume(1, player);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Shaking needs the shake option on and an empty main hand; otherwise the use passes on.
        if (!PlatformHelper.isBoatInAJarShakingEnabled() || !player.getMainHandItem().isEmpty()) {
            return InteractionResult.PASS;
        }
        // The instanceof check also skips the shake when the block entity is missing or of another
        // type.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof BoatInAJarBlockEntity be) {
            float energy = be.shake();
            // The float energy travels as an int scaled by 100 and truncated, so 0.456 is sent as
            // 45 and two decimal places survive.
            level.blockEvent(pos, this, BoatInAJarBlockEntity.SHAKE_EVENT, (int) (energy * 100));
            // Breaking needs three things: the break option on, energy at least breakEnergy(), and
            // a jar not already broken. The shake event above is sent even when the jar does not
            // break.
            if (PlatformHelper.canBoatInAJarBreak() && energy >= BoatInAJarBlockEntity.breakEnergy() && !state.getValue(BROKEN)) {
                level.setBlock(pos, state.setValue(BROKEN, true), Block.UPDATE_ALL);
            }
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) {
        // Forwarded to the block entity, as BaseEntityBlock does.
        BlockEntity be = level.getBlockEntity(pos);
        // On the server the returned value decides whether the event is sent on to clients.
        // Without a block entity it is false, so the event goes nowhere.
        return be != null && be.triggerEvent(id, param);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Every state of this block, broken or not, gets a block entity.
        return new BoatInAJarBlockEntity(pos, state);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Runs the entity's tick on both client and server. The cast is sound only because
        // GeneralUtil.ticker is given the registered boat-in-a-jar type to match.
        return GeneralUtil.ticker(type, EntityTypeRegistry.BOAT_IN_A_JAR_BLOCK_ENTITY.get(),
                (worldLevel, blockPos, blockState, blockEntity) ->
                        BoatInAJarBlockEntity.tick(worldLevel, blockPos, blockState, (BoatInAJarBlockEntity) blockEntity));
    }
}
