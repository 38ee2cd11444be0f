// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    record Reference<T>(ResourceKey<T> m_205785_, List<TagKey<T>> tags) implements Holder<T> {
        public Stream<TagKey<T>> m_203616_() { return tags.stream(); }
    }
}
