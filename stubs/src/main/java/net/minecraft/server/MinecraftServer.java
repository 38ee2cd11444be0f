// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final GameRules rules = new GameRules();
    public final List<ServerLevel> levels = new ArrayList<>();
    private int ticks;

    public int m_129921_() { return ticks; }
    public GameRules m_129900_() { return rules; }

    /**
     * Only posts level tick events and runs mob goals; Minecraft's server tick does much more.
     */
    public void tick() {
        for (ServerLevel level : levels) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(level, TickEvent.Phase.START));
            for (Mob mob : level.mobs) mob.f_21345_.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(level, TickEvent.Phase.END));
        }
        ticks++;
    }
}
