// Stand-in for Minecraft's LivingEntity: health and attributes, equipment slots, armour value, head yaw, sleeping.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.Optional;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private float health;
    public float yHeadRot, yHeadRotO, yBodyRot;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + type);
        attributes = new AttributeMap(supplier);
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
    }

    public AttributeMap getAttributes() { return attributes; }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Mth.clamp(health, 0F, getMaxHealth()); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public boolean isDeadOrDying() { return health <= 0F; }

    @Override
    public boolean isPickable() { return !isRemoved(); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0F; }

    // The ARMOR attribute plus the defence of each armour piece worn in its own slot.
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

    public Optional<BlockPos> getSleepingPos() { return Optional.ofNullable(sleepingPos); }

    public boolean isSleeping() { return sleepingPos != null; }

    public void startSleeping(BlockPos pos) {
        setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
        sleepingPos = pos.immutable();
    }

    public void stopSleeping() { sleepingPos = null; }

    @Override
    public float getYHeadRot() { return yHeadRot; }

    @Override
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }

    @Override
    public void tick() {
        super.tick();
        yHeadRotO = yHeadRot;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) health = tag.getFloat("Health"); }
}
