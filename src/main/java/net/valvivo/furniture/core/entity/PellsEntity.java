/*
 * Defines a living entity that keeps its equipment in its own slot-keyed map and tracks a float
 * durability saved under one tag key. The armour list is read back through getItemBySlot, so
 * armour reads and writes all go through that map. The right arm is always the main arm, and
 * attributes are the plain living-entity set.
 */
package net.valvivo.furniture.core.entity;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.valvivo.furniture.platform.PlatformHelper;

/**
 * A practice dummy; durability starts at the configured maximum.
 */
public class PellsEntity extends LivingEntity {
    /**
     * EnumMap keyed by slot; a slot that was never set has no entry.
     */
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /**
     * Read from PlatformHelper when the entity is built. Loading saved data can replace it
     * afterwards.
     */
    private float durability = maxDurability();

    public PellsEntity(EntityType<? extends PellsEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The base living-entity attributes with nothing added. EntityTypeRegistry binds this to
        // the pells type.
        return LivingEntity.createLivingAttributes();
    }

    public static int maxDurability() {
        return PlatformHelper.getPellsMaxDurability();
    }

    public float getDurability() {
        return durability;
    }

    public float getDurabilityFraction() {
        // Divides durability by the current maximum: 30 of 60 gives 0.5. The maximum is read on
        // every call, so if it is lowered below a stored durability the fraction goes above 1. A
        // maximum of 0 gives Infinity, or NaN when durability is also 0.
        return durability / maxDurability();
    }

    @Override
    public Iterable<ItemStack> getArmorSlots() {
        // Lists slots from feet up to head.
        return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS),
                getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        // A slot never set reads as EMPTY, so the map needs no filling up front.
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        // Replaces any earlier stack in that slot with the given one, uncopied.
        equipment.put(slot, stack);
    }

    @Override
    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Only durability is written here, under the key Durability.
        tag.putFloat("Durability", durability);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A tag without the key leaves the durability from construction, so such a dummy loads at
        // full durability.
        if (tag.contains("Durability")) {
            durability = tag.getFloat("Durability");
        }
    }
}
