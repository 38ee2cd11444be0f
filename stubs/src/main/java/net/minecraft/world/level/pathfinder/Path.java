// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.entity.Entity;

public record Path(Entity target, boolean m_77403_) {
}
