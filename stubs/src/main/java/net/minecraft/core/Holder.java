// Stand-in for Minecraft's Holder: tags read from tag files.
package net.minecraft.core;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
public interface Holder<T> {
    T value();
    boolean is(TagKey<T> tag);
    static <T> Holder<T> direct(T value) { return new Reference<>(null, value); }
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public boolean is(TagKey<T> tag) { return key != null && TagLoader.contents(tag).contains(key.location()); }
    }
}
