/*
 * Holds one item stack and saves and loads it with ContainerHelper. The full saved data is also
 * used as the client sync tag, and the update packet is built from it, so the client copy matches
 * the server's.
 */
package net.valvivo.furniture.core.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.furniture.core.registry.EntityTypeRegistry;

import org.jetbrains.annotations.NotNull;

/**
 * The one item the display shows.
 */
public class DisplayBlockEntity extends BlockEntity {
    /**
     * A single slot that starts EMPTY. It is a NonNullList so ContainerHelper can read and write
     * it by slot index.
     */
    private final NonNullList<ItemStack> item = NonNullList.withSize(1, ItemStack.EMPTY);

    public DisplayBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.DISPLAY_BLOCK_ENTITY.get(), pos, state);
    }

    public ItemStack getDisplayedItem() {
        // Returns the stored stack itself, not a copy.
        return item.get(0);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Clearing resets the slot to EMPTY first, because loadAllItems only writes the slots
        // found in the tag. Without it, a removed item would linger.
        item.clear();
        ContainerHelper.loadAllItems(tag, item, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // true writes the item list even when the slot is empty, so every saved or synced tag
        // carries it.
        ContainerHelper.saveAllItems(tag, item, true, registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is filled from getUpdateTag below, so it carries the item.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends everything saveAdditional writes, item included, without the position and id
        // metadata.
        return saveWithoutMetadata(registries);
    }
}
