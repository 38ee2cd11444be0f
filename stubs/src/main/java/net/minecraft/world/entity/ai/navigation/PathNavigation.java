// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    public Entity heading;

    public PathNavigation(Mob mob) { this.mob = mob; }

    // A straight path that reaches when nothing solid is in the way at feet and at eye height.
    public Path m_6570_(Entity target, int accuracy) {
        return new Path(target, clear(mob.m_20182_(), target.m_20182_()) && clear(mob.m_146892_(), target.m_146892_()));
    }

    private boolean clear(Vec3 from, Vec3 to) {
        ClipContext clip = new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mob);
        return mob.m_9236_().m_45547_(clip).m_6662_() == HitResult.Type.MISS;
    }

    public boolean m_26536_(Path path, double speed) { return m_5624_(path.target(), speed); }
    public void m_26573_() { heading = null; }

    public boolean m_5624_(Entity target, double speed) {
        heading = target;
        return true;
    }
}
