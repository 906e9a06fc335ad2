// Stand-in for Minecraft's Player: inventory, abilities, drops.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import java.util.*;

public abstract class Player extends LivingEntity {
    private Inventory inventory;
    private Abilities abilities = new Abilities();
    protected Player(Level level, UUID uuid, Inventory inventory) {
        super(EntityType.PLAYER, level);
        setUUID(uuid);
        this.inventory = inventory != null ? inventory : new Inventory(this);
    }
    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.1); }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    /**
     * Ignores throwRandomly and sets no pickup delay or motion, unlike Minecraft.
     */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        if (!level().isClientSide) level().addFreshEntity(item);
        return item;
    }
    public Iterable<ItemStack> getArmorSlots() { return inventory.armor; }
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case BODY -> ItemStack.EMPTY;
            default -> inventory.armor.get(slot.getIndex());
        };
    }
    /**
     * Stores the stack with no equip sound or event, unlike Minecraft.
     */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case BODY -> {}
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }
    /**
     * Always right, whereas Minecraft follows the player's main-hand setting.
     */
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
    public void playSound(SoundEvent sound, float volume, float pitch) { level().playSound(this, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch); }
}
