// Stand-in for the host (Forge): only what the mod calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext current;
    private final String modId;
    public final List<ModConfig> configs = new ArrayList<>();

    private ModLoadingContext(String modId) { this.modId = modId; }

    public static ModLoadingContext get() { return current; }

    // The host's loader: the @Mod id becomes the current mod, then the class is constructed.
    public static Object load(Class<?> modClass) throws ReflectiveOperationException {
        current = new ModLoadingContext(modClass.getAnnotation(Mod.class).value());
        return modClass.getConstructor().newInstance();
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec, modId)); }
}
