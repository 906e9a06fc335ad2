/*
 * Stores two flower item stacks for a street lantern and keeps clients in step with them. Each
 * change through setFlower or removeFlower marks the entity dirty and sends a block update, and
 * the packet for that update carries a tag built from the same two slots. The stacks are saved and
 * loaded through ContainerHelper, and clearContent empties both.
 */
package net.valvivo.furniture.core.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Clearable;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;

import org.jetbrains.annotations.NotNull;

public class StreetLanternBlockEntity extends BlockEntity implements Clearable {
    /**
     * Fixed at two slots; an index other than 0 or 1 throws from NonNullList.
     */
    private final NonNullList<ItemStack> flowers = NonNullList.withSize(2, ItemStack.EMPTY);

    public StreetLanternBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(EntityTypeRegistry.STREET_LANTERN_BLOCK_ENTITY.get(), blockPos, blockState);
    }

    public ItemStack getFlower(int slot) {
        return flowers.get(slot);
    }

    public void setFlower(int slot, ItemStack stack) {
        flowers.set(slot, stack);
        markUpdated();
    }

    public ItemStack removeFlower(int slot) {
        // Returns the stored stack and leaves an empty stack behind, since NonNullList does not
        // accept null.
        ItemStack stack = flowers.get(slot);
        flowers.set(slot, ItemStack.EMPTY);
        markUpdated();
        return stack;
    }

    @Override
    protected void loadAdditional(CompoundTag compoundTag, HolderLookup.Provider registries) {
        super.loadAdditional(compoundTag, registries);
        // Cleared first so that a slot missing from the tag reads as empty instead of keeping its
        // old stack.
        flowers.clear();
        ContainerHelper.loadAllItems(compoundTag, flowers, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag compoundTag, HolderLookup.Provider registries) {
        super.saveAdditional(compoundTag, registries);
        // The true flag writes the item list even when both slots are empty, so removing the last
        // flower still reaches a later load.
        ContainerHelper.saveAllItems(compoundTag, flowers, true, registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @NotNull
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag compoundTag = new CompoundTag();
        // Only the slots are written, without position or type data; the client reads them back
        // through loadAdditional.
        ContainerHelper.saveAllItems(compoundTag, flowers, true, registries);
        return compoundTag;
    }

    private void markUpdated() {
        setChanged();
        if (level != null) {
            // The same state is passed as old and new because only the entity data changed;
            // UPDATE_ALL notifies neighbours and clients.
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    public void clearContent() {
        // NonNullList.clear resets each slot to the empty stack instead of shrinking the list.
        flowers.clear();
    }
}
