/*
 * Listens on the Forge event bus and gives whitelisted monsters a BlockBreakerGoal for a limited
 * time. When a Monster on a ServerLevel is hurt and its type key passes
 * NoCoverConfig.isEntityWhitelisted, it gains the goal once and is handed to GoalScheduler.apply.
 * Each server level tick then runs GoalScheduler.tick, which later takes the goal away again. Each
 * server level load also sets the boolean rule fetched as mobGriefing to true.
 */
package com.talvevio.nocover.event;

import com.talvevio.nocover.ai.BlockBreakerGoal;
import com.talvevio.nocover.config.NoCoverConfig;
import com.talvevio.nocover.util.GoalScheduler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ModEvents {

    @SubscribeEvent
    public static void onMobHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Monster mob)) return;
        if (!(event.getEntity().m_9236_() instanceof ServerLevel level)) return;

        // The whitelist is checked against this string, built from the entity type's chain of
        // calls, so config entries must use the same format.
        String key = mob.m_6095_().m_204041_().m_205785_().m_135782_().toString();

        if (!NoCoverConfig.isEntityWhitelisted(key)) return;

        // This check stops repeated hits from stacking duplicate BlockBreakerGoal entries.
        boolean yaTiene = mob.f_21345_.m_148105_().stream()
                .anyMatch(g -> g.m_26015_() instanceof BlockBreakerGoal);

        if (!yaTiene) {
            // Goals whose class simple name is exactly BreakDoorGoal are matched by name, not
            // type, and dropped only on the first qualifying hit.
            mob.f_21345_.m_148105_().removeIf(g ->
                    g.m_26015_().getClass().getSimpleName().equals("BreakDoorGoal")
            );
            mob.f_21345_.m_25352_(1, new BlockBreakerGoal(mob));
            System.out.println("[NoCover] BlockBreakerGoal a\u00c3\u00b1adido a " + mob.m_7755_().getString());
        }

        // This runs on every whitelisted hit, even when the goal was already there, so each hit
        // pushes the expiry back to 200 ticks from now.
        GoalScheduler.apply(level, mob);
    }

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        GameRules gameRules = level.m_46469_();
        GameRules.BooleanValue mobGriefing = gameRules.m_46170_(GameRules.f_46132_);

        // This runs on every server level load and overwrites whatever value the rule held.
        mobGriefing.m_46246_(true, level.m_7654_());

        System.out.println("[NoCover] mobGriefing activado en " +
                level.m_46472_().m_135782_());
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (!(event.level instanceof ServerLevel level)) return;
        // Only the END phase counts, so the scheduler runs once per level tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        GoalScheduler.tick(level);
    }
}
