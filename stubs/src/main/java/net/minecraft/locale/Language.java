// Stand-in for Minecraft's Language: every assets/*/lang/en_us.json.
package net.minecraft.locale;
import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
/**
 * Minecraft's default instance reads only the vanilla en_us file, but here the first getInstance
 * merges every en_us.json on the class path, and a later file overwrites a key an earlier one set.
 */
public class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();
    public String getOrDefault(String key, String fallback) { return texts.getOrDefault(key, fallback); }
    public String getOrDefault(String key) { return getOrDefault(key, key); }
    public static synchronized Language getInstance() {
        if (instance != null) return instance;
        instance = new Language();
        try {
            for (URL root : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                List<InputStream> files = new ArrayList<>();
                if (root.getProtocol().equals("jar")) {
                    var jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (var e : Collections.list(jar.entries())) if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) files.add(jar.getInputStream(e));
                } else try (var dirs = Files.list(Path.of(root.toURI()))) {
                    for (Path f : dirs.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) files.add(Files.newInputStream(f));
                }
                for (InputStream in : files) try (Reader r = new InputStreamReader(in, "UTF-8")) { JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> instance.texts.put(e.getKey(), e.getValue().getAsString())); }
            }
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException(e); }
        return instance;
    }
}
