// Stand-in for Minecraft's Player: inventory-backed hands and armour, abilities, sneaking use, item drops.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.UUID;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    private final Abilities abilities = new Abilities();

    // A null inventory makes the player its own; a given one is shared (the integrated game's two player copies).
    protected Player(Level level, UUID uuid, Inventory inventory) {
        super(EntityType.PLAYER, level);
        setUUID(uuid);
        this.inventory = inventory != null ? inventory : new Inventory(this);
    }

    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.1); }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public boolean isCreative() { return abilities.instabuild; }

    @Override
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }

    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

    public boolean addItem(ItemStack stack) { return inventory.add(stack); }

    // The stack leaves the player at chest height; the server puts it in the world.
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        if (!level().isClientSide) level().addFreshEntity(item);
        return item;
    }

    @Override
    public Iterable<ItemStack> getArmorSlots() { return inventory.armor; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case BODY -> ItemStack.EMPTY;
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case BODY -> {}
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    @Override
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }

    @Override
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level().playSound(this, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }
}
