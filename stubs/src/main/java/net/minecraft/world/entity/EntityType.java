// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record EntityType<T>(ResourceLocation id) {
    public EntityType(String id) { this(new ResourceLocation(id)); }

    public Holder.Reference<EntityType<?>> m_204041_() { return new Holder.Reference<>(new ResourceKey<>(id), List.of()); }
}
