// Stand-in for Minecraft's ResourceLocation: a namespaced id.
package net.minecraft.resources;

import com.mojang.serialization.*;

public final class ResourceLocation {
	public static final Codec<ResourceLocation> CODEC = Codec.STRING.comapFlatMap(s -> {
		ResourceLocation id = tryParse(s);
		return id != null ? DataResult.success(id) : DataResult.error(() -> "Not a valid resource location: " + s);
	}, ResourceLocation::toString);
	private final String namespace, path;
	private ResourceLocation(String namespace, String path) {
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]+")) throw new IllegalArgumentException("Bad character in resource location " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	public static ResourceLocation parse(String id) { int i = id.indexOf(':'); return i < 0 ? withDefaultNamespace(id) : new ResourceLocation(i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1)); }
	public static ResourceLocation tryParse(String id) { try { return parse(id); } catch (IllegalArgumentException e) { return null; } }
	public ResourceLocation withPrefix(String prefix) { return new ResourceLocation(namespace, prefix + path); }
	public String getNamespace() { return namespace; }
	public String getPath() { return path; }
	public String toString() { return namespace + ":" + path; }
	public boolean equals(Object o) { return o instanceof ResourceLocation r && r.toString().equals(toString()); }
	public int hashCode() { return toString().hashCode(); }
}
