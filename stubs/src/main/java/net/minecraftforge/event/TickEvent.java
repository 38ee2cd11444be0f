// Stand-in for the host (Forge): only what the mod calls.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Phase { START, END }

    public static class LevelTickEvent extends TickEvent {
        public final Level level;
        public final Phase phase;

        public LevelTickEvent(Level level, Phase phase) {
            this.level = level;
            this.phase = phase;
        }
    }
}
