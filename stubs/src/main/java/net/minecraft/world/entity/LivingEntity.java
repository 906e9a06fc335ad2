// Stand-in for Minecraft's LivingEntity: health, equipment, armour.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import java.util.*;

public abstract class LivingEntity extends Entity {
    private AttributeSupplier attributes;
    private float health;
    public float yHeadRot, yHeadRotO, yBodyRot;
    private BlockPos sleepingPos;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        if (attributes == null) throw new IllegalStateException("No attributes registered for " + type);
        health = getMaxHealth();
    }
    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR);
    }
    /**
     * Base value only; Minecraft applies the attribute's modifiers.
     */
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getBaseValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isAlive() { return super.isAlive() && health > 0F; }
    public boolean isPickable() { return !isRemoved(); }
    /**
     * Adds worn ArmorItem defense by hand; in Minecraft armor counts only through attribute
     * modifiers.
     */
    public int getArmorValue() {
        int armor = Mth.floor(getAttributeValue(Attributes.ARMOR));
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (slot.isArmor() && getItemBySlot(slot).getItem() instanceof ArmorItem item && item.getEquipmentSlot() == slot) armor += item.getDefense();
        return armor;
    }
    public abstract Iterable<ItemStack> getArmorSlots();
    public abstract ItemStack getItemBySlot(EquipmentSlot slot);
    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);
    public abstract HumanoidArm getMainArm();
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public boolean hasInfiniteMaterials() { return false; }
    public boolean isBaby() { return false; }
    public boolean isSleeping() { return sleepingPos != null; }
    /**
     * Only moves the entity and records the bed; Minecraft also sets the sleeping pose, marks the
     * bed occupied and clears motion.
     */
    public void startSleeping(BlockPos pos) {
        setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
        sleepingPos = pos.immutable();
    }
    public void stopSleeping() { sleepingPos = null; }
    public float getYHeadRot() { return yHeadRot; }
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
    public void tick() {
        super.tick();
        yHeadRotO = yHeadRot;
    }
    public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }
    /**
     * Not clamped; Minecraft clamps health between zero and max health.
     */
    public void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = tag.getFloat("Health"); }
}
