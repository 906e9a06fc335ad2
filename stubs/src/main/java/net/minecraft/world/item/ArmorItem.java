// Stand-in for Minecraft's ArmorItem: armour piece.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;

public class ArmorItem extends Item {
    private Holder<ArmorMaterial> material;
    private Type type;
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Item.Properties properties) { super(properties); this.material = material; this.type = type; }
    public EquipmentSlot getEquipmentSlot() { return type.getSlot(); }
    public int getDefense() { return material.value().getDefense(type); }
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);
        private EquipmentSlot slot;
        Type(EquipmentSlot slot) { this.slot = slot; }
        public EquipmentSlot getSlot() { return slot; }
    }
}
