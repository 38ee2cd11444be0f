// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation m_135782_) {
}
