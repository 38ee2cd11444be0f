// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    // The mob joins its level, whose server runs its AI every tick.
    public Mob(EntityType<?> type, Level level, Vec3 position) {
        super(type, level, position);
        level.mobs.add(this);
    }

    public LivingEntity m_5448_() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public PathNavigation m_21573_() { return navigation; }
}
