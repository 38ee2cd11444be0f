/*
 * Keeps an expiry tick for each monster so that a BlockBreakerGoal added on hurt lasts only a
 * limited time. apply stores the tick counter read via m_129921_ plus 200, overwriting any earlier
 * entry for that mob. tick drops entries whose mob fails m_6084_. Once an entry expires, tick
 * removes the first BlockBreakerGoal found and calls m_5624_ with the mob's m_5448_ entity and
 * 1.0.
 */
package com.talvevio.nocover.util;

import com.talvevio.nocover.ai.BlockBreakerGoal;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Monster;

public class GoalScheduler {

    /**
     * Weak keys let an otherwise unreferenced monster drop out of the map on its own. The map is
     * static, so it is shared by all levels.
     */
    private static final Map<Monster, Integer> scheduledTicks = new WeakHashMap<>();
    private static final int DURATION_TICKS = 200; // 10 segundos

    public static void apply(ServerLevel level, Monster entity) {
        int current = level.m_7654_().m_129921_();

        // Guardamos hasta cuándo debe mantener el objetivo activo
        scheduledTicks.put(entity, current + DURATION_TICKS);
    }

    public static void tick(ServerLevel level) {
        // Every level's tick walks the whole map, including mobs that belong to other levels.
        int current = level.m_7654_().m_129921_();

        // Revisar todas las entidades programadas
        scheduledTicks.entrySet().removeIf(entry -> {
            Monster mob = entry.getKey();
            int expireAt = entry.getValue();

            if (!mob.m_6084_()) return true; // muerto => eliminar de la lista

            // For example, apply at tick 1000 stores 1200, and the goal is removed on the first
            // tick call that reads 1200 or later.
            if (current >= expireAt) {
                // pasó el tiempo → quitar BlockBreakerGoal
                var wrapped = mob.f_21345_.m_148105_().stream()
                        .filter(g -> g.m_26015_() instanceof BlockBreakerGoal)
                        .findFirst();

                if (wrapped.isPresent()) {
                    mob.f_21345_.m_25363_(wrapped.get().m_26015_());
                    System.out.println("[NoCover] BlockBreakerGoal removido de " +
                            mob.m_7755_().getString());

                    // Activar ataque directo
                    if (mob.m_5448_() != null && mob.m_5448_().m_6084_()) {
                        mob.m_21573_().m_5624_(mob.m_5448_(), 1.0D);
                    }
                }

                // Expired entries leave the map even when no BlockBreakerGoal was found.
                return true; // remover de la lista
            }

            return false;
        });
    }
}
