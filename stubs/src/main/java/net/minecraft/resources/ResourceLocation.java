// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;
import com.mojang.serialization.*;
public record ResourceLocation(String getNamespace, String getPath) {
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.comapFlatMap(s -> {
        ResourceLocation id = tryParse(s);
        return id != null ? DataResult.success(id) : DataResult.error(() -> "Not a valid resource location: " + s);
    }, ResourceLocation::toString);
    public ResourceLocation {
        // Throws IllegalArgumentException here; Minecraft throws ResourceLocationException.
        if (!getNamespace.matches("[a-z0-9_.-]+") || !getPath.matches("[a-z0-9/._-]+")) throw new IllegalArgumentException("Bad resource location " + getNamespace + ":" + getPath);
    }
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
    public static ResourceLocation parse(String id) { int i = id.indexOf(':'); return i < 0 ? withDefaultNamespace(id) : new ResourceLocation(i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1)); }
    public static ResourceLocation tryParse(String id) { try { return parse(id); } catch (IllegalArgumentException e) { return null; } }
    public ResourceLocation withPrefix(String prefix) { return new ResourceLocation(getNamespace, prefix + getPath); }
    public String toString() { return getNamespace + ":" + getPath; }
}
