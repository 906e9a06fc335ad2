// Stand-in for Minecraft's Language: all assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public abstract class Language {
	private static Language instance;
	public abstract String getOrDefault(String key, String fallback);
	public String getOrDefault(String key) { return getOrDefault(key, key); }
	public static synchronized Language getInstance() {
		if (instance != null) return instance;
		Map<String, String> texts = new HashMap<>();
		try {
			for (URL root : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
				List<InputStream> files = new ArrayList<>();
				if (root.getProtocol().equals("jar")) {
					var jar = ((JarURLConnection) root.openConnection()).getJarFile();
					for (var e : Collections.list(jar.entries())) if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) files.add(jar.getInputStream(e));
				} else try (var dirs = Files.list(Path.of(root.toURI()))) {
					for (Path f : dirs.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) files.add(Files.newInputStream(f));
				}
				for (InputStream in : files) try (Reader r = new InputStreamReader(in, "UTF-8")) { JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString())); }
			}
		} catch (IOException | URISyntaxException e) { throw new IllegalStateException("Couldn't load language files", e); }
		return instance = new Language() { public String getOrDefault(String key, String fallback) { return texts.getOrDefault(key, fallback); } };
	}
}
