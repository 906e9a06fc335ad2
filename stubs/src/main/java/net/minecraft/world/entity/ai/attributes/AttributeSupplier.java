// Stand-in for Minecraft's AttributeSupplier: base attribute values.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import java.util.*;

public class AttributeSupplier {
    private Map<Holder<Attribute>, Double> baseValues;
    private AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }
    public static Builder builder() { return new Builder(); }
    public double getBaseValue(Holder<Attribute> attribute) {
        Double value = baseValues.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return value;
    }
    public static class Builder {
        private Map<Holder<Attribute>, Double> baseValues = new LinkedHashMap<>();
        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }
        public Builder add(Holder<Attribute> attribute, double value) { baseValues.put(attribute, value); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(baseValues); }
    }
}
