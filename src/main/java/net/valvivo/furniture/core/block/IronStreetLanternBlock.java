/*
 * Adds an optional pair of flower pots to a single-bulb street lantern, recorded as the POTS state
 * plus two StreetLanternPotBlock helpers below and beside it. useItemOn places the helpers when a
 * flower pot is used on an eligible lantern. usePot plants or removes a flower per slot in the
 * lantern's StreetLanternBlockEntity, and removePots drops the flowers and the pot and clears the
 * helpers. potPos is the one mapping from lantern and slot to helper position, so placement,
 * flower drops and cleanup agree, and onRemove calls removePots whenever POTS is lost.
 */
package net.valvivo.furniture.core.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.foundation.block.VerticalConnectingType;
import net.valvivo.furniture.core.block.entity.StreetLanternBlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IronStreetLanternBlock extends StreetLanternBlock implements EntityBlock {
    /**
     * POTS marks that the helper blocks exist, so onRemove knows to clean them up.
     */
    public static final BooleanProperty POTS = BooleanProperty.create("pots");

    /**
     * Resolved through get() only when the helpers are placed.
     */
    private final Supplier<Block> potBlock;

    public IronStreetLanternBlock(BlockBehaviour.Properties settings, Supplier<Block> potBlock) {
        super(settings);
        this.potBlock = potBlock;
        registerDefaultState(defaultBlockState().setValue(POTS, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(POTS);
    }

    // Pot helper blocks sit one block below the lantern, to its left (slot 0) and right (slot 1).
    public static BlockPos potPos(BlockPos lanternPos, Direction facing, int slot) {
        // Facing north, counter-clockwise is west, so slot 0 goes one block down and one west, and
        // slot 1 one down and one east.
        return lanternPos.below().relative(slot == 0 ? facing.getCounterClockWise() : facing.getClockWise());
    }

    /**
     * Accepts only block items whose block's default state is in the small flowers or saplings
     * tag.
     */
    public static boolean isPlantable(ItemStack stack) {
        return stack.getItem() instanceof BlockItem blockItem
                && (blockItem.getBlock().defaultBlockState().is(BlockTags.SMALL_FLOWERS)
                || blockItem.getBlock().defaultBlockState().is(BlockTags.SAPLINGS));
    }

    /**
     * Pots are allowed only on a single-bulb lantern that has none yet and whose TYPE is TOP or
     * NONE.
     */
    private boolean canHavePots(BlockState state) {
        VerticalConnectingType type = state.getValue(TYPE);
        return state.getValue(BULBS) == 1
                && !state.getValue(POTS)
                && (type == VerticalConnectingType.TOP || type == VerticalConnectingType.NONE);
    }

    @Override
    protected @NotNull ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (stack.is(Items.FLOWER_POT) && canHavePots(state)) {
            Direction facing = state.getValue(FACING);
            // Both helper spots must be replaceable before anything changes, so a blocked side
            // fails the whole use instead of placing only one pot.
            for (int slot = 0; slot < 2; slot++) {
                if (!level.getBlockState(potPos(pos, facing, slot)).canBeReplaced()) {
                    return ItemInteractionResult.FAIL;
                }
            }
            if (!level.isClientSide) {
                // POTS is set on the lantern before the helpers are placed, updating neighbours and
                // clients.
                level.setBlock(pos, state.setValue(POTS, true), Block.UPDATE_ALL);
                for (int slot = 0; slot < 2; slot++) {
                    BlockPos helperPos = potPos(pos, facing, slot);
                    // Each helper copies the lantern's facing, sets LEFT for slot 0, and is
                    // waterlogged when it replaces water, so removePots can restore that water.
                    level.setBlock(helperPos, potBlock.get().defaultBlockState()
                            .setValue(StreetLanternPotBlock.FACING, facing)
                            .setValue(StreetLanternPotBlock.LEFT, slot == 0)
                            .setValue(StreetLanternPotBlock.WATERLOGGED, level.getFluidState(helperPos).is(Fluids.WATER)), Block.UPDATE_ALL);
                }
                // One flower pot item pays for both helpers.
                stack.consume(1, player);
                level.playSound(null, pos, SoundEvents.DECORATED_POT_INSERT, SoundSource.BLOCKS, 1.0F, 1.0F);
                level.gameEvent(player, GameEvent.BLOCK_CHANGE, pos);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * Works per slot on the lantern's block entity: an empty slot takes one plantable item from
     * the held stack, and a filled slot gives its flower back only to an empty hand. Any other
     * case, or a missing block entity, passes.
     */
    public static ItemInteractionResult usePot(Level level, BlockPos lanternPos, int slot, ItemStack stack, Player player) {
        if (!(level.getBlockEntity(lanternPos) instanceof StreetLanternBlockEntity blockEntity)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        ItemStack current = blockEntity.getFlower(slot);
        if (current.isEmpty()) {
            if (!isPlantable(stack)) {
                return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
            }
            if (!level.isClientSide) {
                blockEntity.setFlower(slot, stack.copyWithCount(1));
                stack.consume(1, player);
                level.playSound(null, lanternPos, SoundEvents.GRASS_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        if (!stack.isEmpty()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide) {
            ItemStack removed = blockEntity.removeFlower(slot);
            // If addItem does not take the whole stack, what is left is dropped at the player.
            if (!player.addItem(removed)) {
                player.drop(removed, false);
            }
            level.playSound(null, lanternPos, SoundEvents.GRASS_BREAK, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Flowers are taken out before the helpers are cleared and drop at their helper positions;
     * dropPot returns the single pot item at the lantern.
     */
    public static void removePots(Level level, BlockPos lanternPos, BlockState lanternState, boolean dropPot) {
        if (level.getBlockEntity(lanternPos) instanceof StreetLanternBlockEntity blockEntity) {
            for (int slot = 0; slot < 2; slot++) {
                ItemStack flower = blockEntity.removeFlower(slot);
                if (!flower.isEmpty()) {
                    BlockPos dropPos = potPos(lanternPos, lanternState.getValue(FACING), slot);
                    Containers.dropItemStack(level, dropPos.getX(), dropPos.getY(), dropPos.getZ(), flower);
                }
            }
        }
        if (dropPot) {
            Containers.dropItemStack(level, lanternPos.getX(), lanternPos.getY(), lanternPos.getZ(), new ItemStack(Items.FLOWER_POT));
        }
        Direction facing = lanternState.getValue(FACING);
        for (int slot = 0; slot < 2; slot++) {
            BlockPos helperPos = potPos(lanternPos, facing, slot);
            BlockState helperState = level.getBlockState(helperPos);
            if (helperState.getBlock() instanceof StreetLanternPotBlock) {
                // Each helper is replaced by the block form of its own fluid, which is water for a
                // waterlogged helper and air otherwise; positions that no longer hold a helper are
                // left alone.
                level.setBlock(helperPos, helperState.getFluidState().createLegacyBlock(), Block.UPDATE_ALL);
            }
        }
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs when a potted lantern becomes another block or loses POTS; a state change that
        // keeps POTS leaves the pots in place.
        if (state.getValue(POTS) && (!newState.is(this) || !newState.getValue(POTS))) {
            removePots(level, pos, state, true);
        }
        super.onRemove(state, level, pos, newState, isMoving);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new StreetLanternBlockEntity(pos, state);
    }
}
