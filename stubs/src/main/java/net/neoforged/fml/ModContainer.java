// Stand-in for NeoForge's ModContainer: the mod's id and its registered configs (no files: values keep defaults).
package net.neoforged.fml;

import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.StandInLauncher;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) { this.modId = modId; }


    public void registerConfig(ModConfig.Type type, IConfigSpec spec) { StandInLauncher.note("config", modId + "-" + type.name().toLowerCase() + ".toml"); }
}
