/*
 * Holds three item slots and an open flag for a cash register and keeps the block state's OPEN
 * property in step with them. Opening sets OPEN at once. Closing starts a countdown of
 * CLOSE_ANIMATION_TICKS server ticks before OPEN is cleared. While the register is open and
 * unpowered, idleTicks counts up until it closes itself after the configured number of seconds;
 * touch resets the count. Item and open changes go through sync, which marks the entity changed,
 * sends its full data to clients and refreshes comparator output.
 */
package net.valvivo.furniture.core.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.furniture.core.block.CashRegisterBlock;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;
import net.valvivo.furniture.platform.PlatformHelper;

import org.jetbrains.annotations.NotNull;

public class CashRegisterBlockEntity extends BlockEntity {
    public static final int SLOTS = 3;
    public static final int CLOSE_ANIMATION_TICKS = 6;
    private final NonNullList<ItemStack> items = NonNullList.withSize(SLOTS, ItemStack.EMPTY);
    private boolean open;
    private int idleTicks;
    /**
     * Remaining server ticks before OPEN is cleared after a close. Zero means no close is pending.
     */
    private int closingTicks;
    public float renderProgress;
    public long lastRenderNanos;

    public CashRegisterBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.CASH_REGISTER_BLOCK_ENTITY.get(), pos, state);
    }

    public boolean isOpen() {
        return this.open;
    }

    public ItemStack getItem(int slot) {
        return this.items.get(slot);
    }

    public NonNullList<ItemStack> getItems() {
        return this.items;
    }

    /**
     * The slot must be from 0 to SLOTS - 1; the list rejects any other index.
     */
    public void setItem(int slot, ItemStack stack) {
        this.items.set(slot, stack);
        touch();
        sync();
    }

    public void setOpen(boolean open) {
        // Only the server changes state. Setting the current value again does nothing, so the
        // timers are not reset.
        if (this.level == null || this.level.isClientSide || this.open == open) {
            return;
        }
        this.open = open;
        this.idleTicks = 0;
        if (open) {
            this.closingTicks = 0;
            setOpenState(true);
        } else {
            // OPEN stays true in the block state until serverTick finishes this countdown.
            this.closingTicks = CLOSE_ANIMATION_TICKS;
        }
        sync();
    }

    public void touch() {
        this.idleTicks = 0;
    }

    public int getAnalogSignal() {
        int total = 0;
        for (ItemStack stack : this.items) {
            if (!stack.isEmpty()) {
                // Each stack is scaled to a 64-item basis. For example, 8 items of a 16-max stack
                // count as 32.
                total += stack.getCount() * 64 / stack.getMaxStackSize();
            }
        }
        // A total of 32 gives 1 + 32 * 14 / 192 = 3, and three full slots give 15. Any non-empty
        // content gives at least 1.
        return total == 0 ? 0 : 1 + total * 14 / (SLOTS * 64);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, CashRegisterBlockEntity be) {
        if (be.open) {
            // A redstone-powered register skips the increment, which pauses the idle count without
            // resetting it. Thirty configured seconds means 600 ticks.
            if (!state.getValue(CashRegisterBlock.POWERED) && ++be.idleTicks >= PlatformHelper.getCashRegisterAutoCloseSeconds() * 20) {
                CashRegisterBlock.close(level, pos, be);
            }
            return;
        }
        if (be.closingTicks > 0 && --be.closingTicks == 0) {
            be.setOpenState(false);
            return;
        }
        // Clears an OPEN state left over while closed with no countdown, such as after loading.
        if (be.closingTicks == 0 && state.getValue(CashRegisterBlock.OPEN)) {
            be.setOpenState(false);
        }
    }

    private void setOpenState(boolean value) {
        if (this.level == null) {
            return;
        }
        BlockState state = this.level.getBlockState(this.worldPosition);
        // Does nothing if the block was replaced or already has the value, which avoids redundant
        // block updates.
        if (!(state.getBlock() instanceof CashRegisterBlock) || state.getValue(CashRegisterBlock.OPEN) == value) {
            return;
        }
        this.level.setBlock(this.worldPosition, state.setValue(CashRegisterBlock.OPEN, value), Block.UPDATE_ALL);
    }

    private void sync() {
        setChanged();
        if (this.level == null || this.level.isClientSide) {
            return;
        }
        BlockState state = getBlockState();
        // This makes clients receive the update packet, and the neighbour update lets comparators
        // reread the output signal.
        this.level.sendBlockUpdated(this.worldPosition, state, state, Block.UPDATE_CLIENTS);
        this.level.updateNeighbourForOutputSignal(this.worldPosition, state.getBlock());
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Passing true writes the item list even when it is empty, so clients also learn about
        // emptied slots.
        ContainerHelper.saveAllItems(tag, this.items, true, registries);
        tag.putBoolean("Open", this.open);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Clearing first matters because loading fills only the slots present in the tag, and
        // stale stacks would otherwise remain.
        this.items.clear();
        ContainerHelper.loadAllItems(tag, this.items, registries);
        this.open = tag.getBoolean("Open");
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The client receives the full saved data, including the items and the open flag.
        return saveWithoutMetadata(registries);
    }
}
