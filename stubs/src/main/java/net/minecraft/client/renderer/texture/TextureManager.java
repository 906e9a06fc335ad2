// Stand-in for Minecraft's TextureManager: textures by location.
package net.minecraft.client.renderer.texture;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> byPath = new HashMap<>();

    public void register(ResourceLocation location, AbstractTexture texture) {
        texture.load(new ResourceManager() {});
        AbstractTexture old = byPath.put(location, texture);
        if (old != null && old != texture) old.releaseId();
    }

    public AbstractTexture getTexture(ResourceLocation location) {
        // An unknown location gets an empty texture that loads nothing; Minecraft loads the image
        // from resources.
        return byPath.computeIfAbsent(location, l -> new AbstractTexture() { public void load(ResourceManager manager) {} });
    }

    public void release(ResourceLocation location) { AbstractTexture texture = byPath.remove(location); if (texture != null) texture.releaseId(); }
}
