// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> m_148105_() { return goals; }

    public void m_25363_(Goal goal) {
        goals.removeIf(wrapped -> wrapped.m_26015_() == goal && stop(wrapped));
    }

    private static boolean stop(WrappedGoal wrapped) {
        if (wrapped.running) wrapped.m_26015_().m_8041_();
        wrapped.running = false;
        return true;
    }

    // One AI tick: stop what can't continue, start what can be used (lowest number first), tick what runs.
    public void tick() {
        goals.stream().filter(wrapped -> wrapped.running && !wrapped.m_26015_().m_8045_()).forEach(GoalSelector::stop);
        goals.stream().sorted(Comparator.comparingInt(wrapped -> wrapped.priority)).forEach(wrapped -> {
            if (!wrapped.running && wrapped.m_26015_().m_8036_()) {
                wrapped.running = true;
                wrapped.m_26015_().m_8056_();
            }
        });
        goals.stream().filter(wrapped -> wrapped.running).forEach(wrapped -> wrapped.m_26015_().m_8037_());
    }
}
