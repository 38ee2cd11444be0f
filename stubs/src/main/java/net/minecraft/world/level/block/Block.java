// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Block {
    private final List<TagKey<Block>> tags;

    /**
     * Tags are given here, whereas Minecraft loads them from data.
     */
    public Block(String... tags) { this.tags = Stream.of(tags).map(tag -> new TagKey<Block>(new ResourceLocation(tag))).toList(); }

    public Holder.Reference<Block> m_204297_() {
        return new Holder.Reference<>(new ResourceKey<>(BuiltInRegistries.f_256975_.m_7981_(this)), tags);
    }
}
