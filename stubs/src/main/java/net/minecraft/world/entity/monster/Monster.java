// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Monster extends Mob {
    public Monster(EntityType<?> type, Level level, Vec3 position) { super(type, level, position); }
}
