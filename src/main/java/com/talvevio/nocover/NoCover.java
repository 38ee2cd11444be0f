/*
 * Forge mod entry point. The constructor registers the common config spec from NoCoverConfig and
 * subscribes handlers to the Forge event bus. When the server starts, it sets to true the same
 * boolean game rule that BlockBreakerGoal reads before breaking anything.
 */
package com.talvevio.nocover;

import com.talvevio.nocover.config.NoCoverConfig;
import com.talvevio.nocover.event.ModEvents;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("nocover")
public class NoCover {

    public NoCover() {
        // Registra la configuración
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, NoCoverConfig.COMMON_SPEC);

        // Registra eventos
        MinecraftForge.EVENT_BUS.register(this);           // Para ServerStarting event
        MinecraftForge.EVENT_BUS.register(ModEvents.class);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        MinecraftServer server = event.getServer();

        // Activa el gamerule "mobGriefing"
        GameRules.BooleanValue rule = server.m_129900_().m_46170_(GameRules.f_46132_);
        // This runs at every server start, so a world where the rule was turned off gets it
        // switched back on each time the server starts.
        rule.m_46246_(true, server);

        System.out.println("[NoCover] Gamerule mobGriefing activado autom\u00c3\u00a1ticamente \u00e2\u0153\u2026");
    }
}
