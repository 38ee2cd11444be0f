// Stand-in for the host (Forge): only what the mod calls.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON }

    private final ForgeConfigSpec spec;
    private final Path file;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.spec = spec;
        this.file = Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml");
        load();
    }

    // Reads the file again, as the host does when it changes.
    public void load() { spec.load(file); }
}
