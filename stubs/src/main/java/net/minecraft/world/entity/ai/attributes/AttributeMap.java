// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        return supplier.hasAttribute(attribute)
                ? instances.computeIfAbsent(attribute, a -> new AttributeInstance(a, supplier.getBaseValue(a))) : null;
    }

    public boolean hasAttribute(Holder<Attribute> attribute) { return supplier.hasAttribute(attribute); }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        return instance != null ? instance.getValue() : supplier.getBaseValue(attribute);
    }
}
