// Stand-in for Minecraft's TagLoader: data/*/tags/<registry>/*.json, cached.
package net.minecraft.tags;
import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.*;
import net.minecraft.resources.*;
public final class TagLoader {
    private static final Map<TagKey<?>, Set<ResourceLocation>> CACHE = new HashMap<>();
    public static synchronized Set<ResourceLocation> contents(TagKey<?> tag) {
        if (CACHE.containsKey(tag)) return CACHE.get(tag);
        // The empty entry seeded here makes a tag that includes itself come back empty instead of
        // recursing forever; Minecraft reports such cycles as errors.
        CACHE.put(tag, Set.of());
        Set<ResourceLocation> ids = new HashSet<>();
        try {
            for (URL url : Collections.list(TagLoader.class.getClassLoader().getResources("data/" + tag.location().getNamespace() + "/tags/" + tag.registry().location().getPath() + "/" + tag.location().getPath() + ".json"))) try (Reader r = new InputStreamReader(url.openStream(), "UTF-8")) {
                JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                if (json.has("replace") && json.get("replace").getAsBoolean()) ids.clear();
                for (JsonElement e : json.getAsJsonArray("values")) {
                    // An object entry's "required" flag is ignored.
                    String id = (e.isJsonObject() ? e.getAsJsonObject().get("id") : e).getAsString();
                    if (id.startsWith("#")) ids.addAll(contents(new TagKey<>(tag.registry(), ResourceLocation.parse(id.substring(1)))));
                    else ids.add(ResourceLocation.parse(id));
                }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        CACHE.put(tag, ids);
        return ids;
    }
}
