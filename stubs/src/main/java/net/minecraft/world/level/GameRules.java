// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key f_46132_ = new Key();
    private final Map<Key, BooleanValue> values = new HashMap<>();

    public BooleanValue m_46170_(Key key) { return values.computeIfAbsent(key, k -> new BooleanValue()); }
    public boolean m_46207_(Key key) { return m_46170_(key).value; }

    public static class Key {
    }

    public static class BooleanValue {
        private boolean value = true;

        /**
         * Ignores the server here; Minecraft also notifies it of the change.
         */
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
    }
}
