// Stand-in for NeoForge's ModConfigSpec: a builder of typed values that hold their default until set (no file).
package net.neoforged.neoforge.common;

import net.neoforged.fml.config.IConfigSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ModConfigSpec implements IConfigSpec {
    public static class Builder {
        private final List<String> path = new ArrayList<>();


        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop off more elements than pushed");
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The name and pushed path are ignored here, unlike NeoForge, which records each value
         * under its full path.
         */
        public BooleanValue define(String name, boolean defaultValue) { return new BooleanValue(defaultValue); }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            check(name, defaultValue, min, max);
            return new IntValue(defaultValue);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            check(name, defaultValue, min, max);
            return new DoubleValue(defaultValue);
        }

        public ModConfigSpec build() {
            if (!path.isEmpty()) throw new IllegalStateException("Config spec built with unpopped path " + path);
            return new ModConfigSpec();
        }

        private static void check(String name, double v, double min, double max) {
            if (v < min || v > max) throw new IllegalArgumentException("Default of " + name + " outside [" + min + ", " + max + "]");
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private T value;

        ConfigValue(T defaultValue) { value = defaultValue; }

        /**
         * Gives the default or last set value at once, unlike NeoForge, which throws until the
         * config is loaded.
         */
        public T get() { return value; }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) { super(defaultValue); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue) { super(defaultValue); }
    }
}
