// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/**
 * Level bound to a server; constructing one names its dimension from a string and adds it to that
 * server's levels.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;

    public ServerLevel(MinecraftServer server, String dimension) {
        super(server.m_129900_());
        this.server = server;
        this.dimension = new ResourceKey<>(new ResourceLocation(dimension));
        server.levels.add(this);
    }

    public MinecraftServer m_7654_() { return server; }
    public ResourceKey<Level> m_46472_() { return dimension; }
}
