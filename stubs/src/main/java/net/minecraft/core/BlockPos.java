// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public static BlockPos containing(Vec3 point) {
        return new BlockPos((int) Math.floor(point.x()), (int) Math.floor(point.y()), (int) Math.floor(point.z()));
    }

    @Override
    public String toString() { return "(" + m_123341_ + ", " + m_123342_ + ", " + m_123343_ + ")"; }
}
