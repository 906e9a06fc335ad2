/*
 * Holds the wardrobe's nine item slots, saves and loads them in the block's NBT, and sends the
 * same saved data to clients in chunk and update packets so client code can read the items.
 */
package net.valvivo.foundation.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class WardrobeBlockEntity extends BlockEntity {
    /**
     * getInventory hands out this list itself, so callers edit the stored slots directly.
     */
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(9, ItemStack.EMPTY);

    public WardrobeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public NonNullList<ItemStack> getInventory() {
        return inventory;
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Cleared first because loadAllItems only fills slots present in the tag; without it,
        // slots emptied since the last save would keep old items.
        inventory.clear();
        ContainerHelper.loadAllItems(tag, inventory, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // true writes the item list even when every slot is empty, so loading after emptying
        // clears the slots.
        ContainerHelper.saveAllItems(tag, inventory, true, registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full save without id and position, so clients get the items on chunk load and with
        // each update packet.
        return saveWithoutMetadata(registries);
    }
}
