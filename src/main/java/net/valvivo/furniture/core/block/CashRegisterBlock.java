/*
 * Implements a facing cash register whose drawer stores valuables in three compartments, and which
 * can also pass a player to a nearby villager's trades. Deposits go through useItemOn, and sneak
 * toggles, withdrawals, trading and opening go through useWithoutItem. Both look up the block
 * entity through getOrCreateBlockEntity and change the drawer only through open and close, which
 * keep the entity's open flag and the sounds in step. compartmentAt turns the hit point into the
 * slot index that deposit and withdrawal both use, and findSlotFor falls back to other slots when
 * that one is full. Redstone power, comparator output, drops on removal and the server-only ticker
 * all read or drive the same CashRegisterBlockEntity.
 */
package net.valvivo.furniture.core.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valvivo.foundation.block.FacingBlock;
import net.valvivo.furniture.core.block.entity.CashRegisterBlockEntity;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;
import net.valvivo.furniture.core.registry.SoundRegistry;
import net.valvivo.furniture.core.registry.TagRegistry;
import net.valvivo.furniture.core.registry.TriggerRegistry;
import net.valvivo.furniture.core.util.GeneralUtil;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CashRegisterBlock extends FacingBlock implements EntityBlock {
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    /**
     * POWERED stores the last redstone input seen, so neighborChanged reacts only when the signal
     * changes, not on every neighbour update.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    public CashRegisterBlock(BlockBehaviour.Properties settings) {
        super(settings);
        registerDefaultState(defaultBlockState().setValue(OPEN, false).setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(OPEN, POWERED);
    }

    /**
     * Builds a stepped profile in pixel units (n/16). It starts with a 12 by 12 base 3 pixels
     * high, then adds three layers whose front edge moves back to z 4, 5 and 9 as the height rises
     * to 14, so the front climbs toward the rear.
     */
    private static final Supplier<VoxelShape> voxelShapeSupplier = () -> {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(2 / 16f, 0 / 16f, 2 / 16f, 14 / 16f, 3 / 16f, 14 / 16f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(2 / 16f, 3 / 16f, 4 / 16f, 14 / 16f, 6 / 16f, 14 / 16f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(2 / 16f, 6 / 16f, 5 / 16f, 14 / 16f, 9 / 16f, 14 / 16f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(2 / 16f, 9 / 16f, 9 / 16f, 14 / 16f, 14 / 16f, 14 / 16f), BooleanOp.OR);
        return shape;
    };

    /**
     * The profile is built once at class load and handed to GeneralUtil.horizontalShapes; getShape
     * then looks up the result by the FACING value.
     */
    public static final Map<Direction, VoxelShape> SHAPE = GeneralUtil.horizontalShapes(voxelShapeSupplier.get());

    @Override
    public @NotNull VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE.get(state.getValue(FACING));
    }

    @Override
    protected boolean isPathfindable(BlockState blockState, PathComputationType pathComputationType) {
        // Returning false for every computation type means mobs never path through this block.
        return false;
    }

    @Override
    protected @NotNull ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                                       Player player, InteractionHand hand, BlockHitResult hit) {
        // Only items in the CASH_REGISTER_VALUABLES tag are deposited; anything else falls through
        // to useWithoutItem.
        if (!stack.is(TagRegistry.CASH_REGISTER_VALUABLES)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        CashRegisterBlockEntity be = getOrCreateBlockEntity(level, pos, state);
        // A closed drawer, or a missing entity on the client, also passes through, so using
        // valuables on a closed register opens it or trades instead of depositing.
        if (be == null || !be.isOpen()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide) {
            // The aimed compartment is preferred, but findSlotFor may redirect to another slot;
            // with no room anywhere, CONSUME still ends the use without moving items.
            int slot = findSlotFor(be, stack, compartmentAt(state, pos, hit.getLocation()));
            if (slot < 0) {
                return ItemInteractionResult.CONSUME;
            }
            ItemStack existing = be.getItem(slot);
            // An empty slot takes the whole held stack; otherwise only the free space is filled.
            // Example: 60 of a 64-max item already stored and 10 held gives min(10, 4) = 4,
            // leaving 64 in the slot.
            int moved = existing.isEmpty()
                    ? stack.getCount()
                    : Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
            // The stored stack is built before consume runs, because copyWithCount on a stack that
            // consume has emptied would give an empty stack.
            ItemStack result = existing.isEmpty() ? stack.copyWithCount(moved) : existing.copyWithCount(existing.getCount() + moved);
            stack.consume(moved, player);
            be.setItem(slot, result);
            level.playSound(null, pos, SoundEvents.CHAIN_PLACE, SoundSource.BLOCKS, 0.6F, 1.6F);
        }
        // sidedSuccess gives SUCCESS on the client, so the arm swings, and CONSUME on the server.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client answers SUCCESS at once and every decision below runs on the server; the
        // ServerLevel cast before findMerchant relies on this return.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        CashRegisterBlockEntity be = getOrCreateBlockEntity(level, pos, state);
        if (be == null) {
            return InteractionResult.PASS;
        }
        // A sneaking use only toggles the drawer and skips withdrawing and trading.
        if (player.isSecondaryUseActive()) {
            if (be.isOpen()) {
                close(level, pos, be);
            } else {
                open(level, pos, be);
            }
            return InteractionResult.CONSUME;
        }
        // Withdrawing needs an open drawer and an empty main hand. The aimed compartment is
        // emptied into the inventory, and whatever does not fit is dropped at the player.
        if (be.isOpen() && player.getMainHandItem().isEmpty()) {
            int slot = compartmentAt(state, pos, hit.getLocation());
            ItemStack taken = be.getItem(slot);
            // Using an empty compartment closes the drawer instead of taking anything.
            if (taken.isEmpty()) {
                close(level, pos, be);
                return InteractionResult.CONSUME;
            }
            be.setItem(slot, ItemStack.EMPTY);
            if (!player.getInventory().add(taken)) {
                player.drop(taken, false);
            }
            level.playSound(null, pos, SoundEvents.CHAIN_PLACE, SoundSource.BLOCKS, 0.6F, 1.3F);
            return InteractionResult.CONSUME;
        }
        // Otherwise a qualifying villager near the register takes over: the chime plays, the
        // villager is interacted with as if by the player's main hand, and the trade trigger fires
        // for server players.
        Villager merchant = findMerchant((ServerLevel) level, pos);
        if (merchant != null) {
            chime(level, pos);
            merchant.mobInteract(player, InteractionHand.MAIN_HAND);
            if (player instanceof ServerPlayer serverPlayer) {
                TriggerRegistry.CASH_REGISTER_TRADE.get().trigger(serverPlayer);
            }
        } else if (!be.isOpen()) {
            open(level, pos, be);
        }
        return InteractionResult.CONSUME;
    }

    /**
     * Shared by clicks and redstone; a repeat call on an open drawer only calls touch and plays no
     * chime.
     */
    public static void open(Level level, BlockPos pos, CashRegisterBlockEntity be) {
        if (be.isOpen()) {
            be.touch();
            return;
        }
        be.setOpen(true);
        chime(level, pos);
    }

    private static void chime(Level level, BlockPos pos) {
        level.playSound(null, pos, SoundRegistry.CASH_REGISTER.get(), SoundSource.BLOCKS, 0.3F, 1.4F);
    }

    /**
     * The closing sound plays only on an actual change from open to closed, so repeated calls are
     * silent.
     */
    public static void close(Level level, BlockPos pos, CashRegisterBlockEntity be) {
        if (be.isOpen()) {
            be.setOpen(false);
            level.playSound(null, pos, SoundEvents.CHISELED_BOOKSHELF_INSERT, SoundSource.BLOCKS, 0.8F, 0.8F);
        }
    }

    // Maps the horizontal hit position across the register's width to one of its three compartments.
    public static int compartmentAt(BlockState state, BlockPos pos, Vec3 location) {
        // The counter-clockwise neighbour of FACING gives the axis across the front. Projecting
        // the hit's offset from the block centre onto it and adding 0.5 gives a position from 0 to
        // 1 along that axis.
        Direction right = state.getValue(FACING).getCounterClockWise();
        Vec3 local = location.subtract(Vec3.atCenterOf(pos));
        double along = local.x * right.getStepX() + local.z * right.getStepZ() + 0.5;
        // Pixels 4 to 12 across the front are split into three bands 8/3 pixels wide, then
        // clamped. Facing north the axis points west: a hit 0.25 west of centre gives along 0.75
        // and (12 - 4) / 2.67 = 3, clamped to 2; the centre gives 1.5, so 1; 0.25 east gives 0.
        return Mth.clamp((int) ((along * 16.0 - 4.0) / (8.0 / 3.0)), 0, 2);
    }

    /**
     * Tries the aimed slot first, then any non-empty slot the stack can merge into, then the first
     * empty slot. Returns -1 when none fits.
     */
    private static int findSlotFor(CashRegisterBlockEntity be, ItemStack stack, int preferred) {
        // fits counts an empty slot as a match, so an empty aimed compartment wins over merging
        // into another slot.
        if (fits(be.getItem(preferred), stack)) {
            return preferred;
        }
        for (int i = 0; i < CashRegisterBlockEntity.SLOTS; i++) {
            if (!be.getItem(i).isEmpty() && fits(be.getItem(i), stack)) {
                return i;
            }
        }
        for (int i = 0; i < CashRegisterBlockEntity.SLOTS; i++) {
            if (be.getItem(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True for an empty slot, or for a stack of the same item and components that is below its own
     * max size; the caller still limits how many items move.
     */
    private static boolean fits(ItemStack existing, ItemStack stack) {
        return existing.isEmpty()
                || (ItemStack.isSameItemSameComponents(existing, stack) && existing.getCount() < existing.getMaxStackSize());
    }

    private static @Nullable Villager findMerchant(ServerLevel level, BlockPos pos) {
        // Candidates are checked in a fixed order: the block below, the four horizontal
        // neighbours, then each neighbour's block one level down, nine positions in all. The first
        // position with a qualifying villager wins.
        PoiManager poi = level.getPoiManager();
        List<BlockPos> candidates = new ArrayList<>();
        candidates.add(pos.below());
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            candidates.add(pos.relative(direction));
        }
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            candidates.add(pos.relative(direction).below());
        }
        double merchantRange = PlatformHelper.getCashRegisterMerchantRange();
        for (BlockPos station : candidates) {
            // Positions without a POI, or whose POI type is not an acquirable job site, are
            // skipped.
            if (!poi.getType(station).map(type -> type.is(PoiTypeTags.ACQUIRABLE_JOB_SITE)).orElse(false)) {
                continue;
            }
            GlobalPos site = GlobalPos.of(level.dimension(), station);
            Vec3 center = Vec3.atCenterOf(station);
            // The search box is the station block inflated by the range, and the distance filter
            // trims it to a sphere around the station centre. A villager qualifies only if its
            // JOB_SITE memory names this exact dimension and position, it has offers, and it is
            // alive, adult, awake and not already trading.
            Optional<Villager> villager = level
                    .getEntitiesOfClass(Villager.class, new AABB(station).inflate(merchantRange),
                            v -> v.isAlive() && !v.isBaby() && !v.isSleeping() && !v.isTrading()
                                    && v.position().distanceTo(center) <= merchantRange
                                    && v.getBrain().getMemory(MemoryModuleType.JOB_SITE).map(site::equals).orElse(false)
                                    && !v.getOffers().isEmpty())
                    .stream().findFirst();
            if (villager.isPresent()) {
                return villager.get();
            }
        }
        return null;
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {
        // Acts only when the received signal differs from the stored POWERED value, and only on
        // the server.
        boolean powered = level.hasNeighborSignal(pos);
        if (powered == state.getValue(POWERED) || level.isClientSide) {
            return;
        }
        // UPDATE_CLIENTS syncs the change to clients without notifying neighbours. Losing power
        // only clears POWERED and does not close the drawer.
        level.setBlock(pos, state.setValue(POWERED, powered), Block.UPDATE_CLIENTS);
        // On a rising edge the drawer opens through open, which only touches a drawer that is
        // already open.
        if (powered) {
            CashRegisterBlockEntity be = getOrCreateBlockEntity(level, pos, state);
            if (be != null) {
                open(level, pos, be);
            }
        }
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        // Comparators read the value from the block entity; without one the output is 0.
        return level.getBlockEntity(pos) instanceof CashRegisterBlockEntity be ? be.getAnalogSignal() : 0;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // The different-block check keeps the contents when only OPEN, POWERED or FACING change;
        // the neighbour update lets comparators see that the contents are gone.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof CashRegisterBlockEntity be) {
            Containers.dropContents(level, pos, be.getItems());
            level.updateNeighbourForOutputSignal(pos, this);
        }
        super.onRemove(state, level, pos, newState, moving);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CashRegisterBlockEntity(pos, state);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // There is no ticker on the client; on the server the ticker is built through
        // GeneralUtil.ticker against the registered register entity type and forwards to
        // serverTick.
        return level.isClientSide
                ? null
                : GeneralUtil.ticker(type, EntityTypeRegistry.CASH_REGISTER_BLOCK_ENTITY.get(),
                (worldLevel, blockPos, blockState, blockEntity) ->
                        CashRegisterBlockEntity.serverTick(worldLevel, blockPos, blockState, (CashRegisterBlockEntity) blockEntity));
    }

    /**
     * Returns the existing entity, or on the server creates and attaches one if the position has
     * none. The client never creates one and gets null, which callers treat as a pass.
     */
    private static @Nullable CashRegisterBlockEntity getOrCreateBlockEntity(Level level, BlockPos pos, BlockState state) {
        if (level.getBlockEntity(pos) instanceof CashRegisterBlockEntity be) {
            return be;
        }
        if (level.isClientSide) {
            return null;
        }
        CashRegisterBlockEntity created = new CashRegisterBlockEntity(pos, state);
        level.setBlockEntity(created);
        return created;
    }
}
