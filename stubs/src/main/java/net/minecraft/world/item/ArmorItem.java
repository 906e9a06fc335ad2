// Stand-in for Minecraft's ArmorItem: an armour piece of a material, worn in one slot.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public Holder<ArmorMaterial> getMaterial() { return material; }

    public Type getType() { return type; }

    public EquipmentSlot getEquipmentSlot() { return type.getSlot(); }

    public int getDefense() { return material.value().getDefense(type); }

    public float getToughness() { return material.value().toughness(); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }

        public EquipmentSlot getSlot() { return slot; }

        public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
