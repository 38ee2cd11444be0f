// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int lastId;
    private final int id = ++lastId;
    private final EntityType<?> type;
    private final Level level;
    private final Vec3 position;
    public boolean alive = true;

    public Entity(EntityType<?> type, Level level, Vec3 position) {
        this.type = type;
        this.level = level;
        this.position = position;
    }

    public Level m_9236_() { return level; }
    public boolean m_6084_() { return alive; }
    /**
     * Eyes are always 1.6 above the feet here; Minecraft uses each entity type's eye height.
     */
    public Vec3 m_146892_() { return new Vec3(position.x(), position.y() + 1.6, position.z()); }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.containing(position); }
    public int m_19879_() { return id; }
    public Component m_7755_() { return new Component(type.id().path()); }
    public EntityType<?> m_6095_() { return type; }
}
