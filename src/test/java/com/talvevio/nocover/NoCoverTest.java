/*
 * Exercises the NoCover mod: each test builds a fresh server, level and scene through Example,
 * hurts the mob, runs server ticks and checks blocks, cracks, goals and navigation. Config tests
 * write config/nocover-common.toml before start, and removeConfig deletes it after each test so
 * later tests see no file.
 */
package com.talvevio.nocover;

import static org.junit.jupiter.api.Assertions.*;

import com.talvevio.nocover.ai.BlockBreakerGoal;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

class NoCoverTest {
    private static final Path CONFIG = Path.of("config", "nocover-common.toml");
    /**
     * The two wall blocks of the default scene with the wall at x=2: eye height and feet height.
     */
    private static final BlockPos UPPER = new BlockPos(2, 2, 0);
    private static final BlockPos LOWER = new BlockPos(2, 1, 0);
    private ServerLevel level;

    /**
     * A goal that never starts; hurtGivesOnlyWhitelistedMonstersOneGoal adds it at priority 2 and
     * expects the hurt to leave only the mod's goal.
     */
    static class BreakDoorGoal extends Goal {
        @Override
        public boolean m_8036_() {
            return false;
        }
    }

    private Example.Scene start(String mobId, int wallX, String blockId, String... tags) throws Exception {
        level = Example.server();
        Example.start(level);
        return Example.build(level, mobId, wallX, blockId, tags);
    }

    private void run(int ticks) {
        for (int i = 0; i < ticks; i++) level.m_7654_().tick();
    }

    private static List<Goal> goals(Mob mob) {
        return mob.f_21345_.m_148105_().stream().map(WrappedGoal::m_26015_).toList();
    }

    /**
     * True when the eye-height block at wallX is air 60 ticks after one hurt.
     */
    private boolean upperBrokenAfterHurt(int wallX, String blockId, String... tags) throws Exception {
        start("minecraft:zombie", wallX, blockId, tags).hurt();
        run(60);
        return level.m_46859_(new BlockPos(wallX, 2, 0));
    }

    private static void writeConfig(String toml) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, toml);
    }

    @AfterEach
    void removeConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void serverStartAndLevelLoadTurnMobGriefingOn() throws Exception {
        ServerLevel level = Example.server();
        GameRules.BooleanValue rule = level.m_46469_().m_46170_(GameRules.f_46132_);
        ModLoadingContext.load(NoCover.class);
        assertFalse(level.m_46469_().m_46207_(GameRules.f_46132_));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(level.m_7654_()));
        assertTrue(level.m_46469_().m_46207_(GameRules.f_46132_));
        // Switching it off again after start shows that the level load turns it back on by itself.
        rule.m_46246_(false, level.m_7654_());
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        assertTrue(level.m_46469_().m_46207_(GameRules.f_46132_));
    }

    @Test
    void hurtGivesOnlyWhitelistedMonstersOneGoal() throws Exception {
        Example.Scene scene = start("minecraft:zombie", 2, "minecraft:oak_planks");
        scene.mob().f_21345_.m_25352_(2, new BreakDoorGoal());
        scene.hurt();
        scene.hurt();
        List<WrappedGoal> goals = List.copyOf(scene.mob().f_21345_.m_148105_());
        assertEquals(1, goals.size());
        assertInstanceOf(BlockBreakerGoal.class, goals.get(0).m_26015_());
        assertEquals(1, goals.get(0).priority);

        Vec3 at = new Vec3(0.5, 1, 0.5);
        // Neither a creeper Monster nor a zombie that is a plain Mob rather than a Monster gets a
        // goal.
        for (Mob other : List.of(new Monster(new EntityType<>("minecraft:creeper"), level, at),
                new Mob(new EntityType<>("minecraft:zombie"), level, at))) {
            MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(other));
            assertTrue(goals(other).isEmpty());
        }
    }

    @Test
    void breaksUpperThenLowerBlockAndResumesChase() throws Exception {
        Example.Scene scene = start("minecraft:zombie", 2, "minecraft:oak_planks", "minecraft:planks");
        scene.hurt();
        // After 19 ticks the upper block is at crack stage 9 with navigation stopped; the 20th
        // breaks it and clears cracks, and 20 more break the lower block and resume the chase.
        run(19);
        assertEquals(9, level.cracks.get(UPPER));
        assertNull(scene.mob().m_21573_().heading);
        run(1);
        assertTrue(level.m_46859_(UPPER));
        assertFalse(level.m_46859_(LOWER));
        assertTrue(level.cracks.isEmpty());
        run(20);
        assertTrue(level.m_46859_(LOWER));
        assertSame(scene.target(), scene.mob().m_21573_().heading);
    }

    @Test
    void breaksNothingOutOfReachOrWithMobGriefingOff() throws Exception {
        // A wall at x=3, three blocks from the mob, is out of reach.
        assertFalse(upperBrokenAfterHurt(3, "minecraft:oak_planks"));

        Example.Scene scene = start("minecraft:zombie", 2, "minecraft:oak_planks");
        // Switched off after start, so no later load event turns it back on.
        level.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(false, level.m_7654_());
        scene.hurt();
        run(60);
        assertFalse(level.m_46859_(UPPER));
    }

    @Test
    void protectedBlocksByIdAndTagStay() throws Exception {
        // The chest stays with no config file, so it is protected by default.
        assertFalse(upperBrokenAfterHurt(2, "minecraft:chest"));
        writeConfig("[blocks]\nblock_tag_blacklist = [\"#minecraft:planks\"]\n");
        // A tag entry needs a leading #: with it the tagged planks stay, without it they break.
        assertFalse(upperBrokenAfterHurt(2, "minecraft:oak_planks", "minecraft:planks"));
        writeConfig("[blocks]\nblock_tag_blacklist = [\"minecraft:planks\"]\n");
        assertTrue(upperBrokenAfterHurt(2, "minecraft:oak_planks", "minecraft:planks"));
        // Entries that fail to parse, an uppercase id and a tag with a space, do not stop the
        // valid #minecraft:planks entry from protecting.
        writeConfig("[protection]\nprotected_blocks = [\"Minecraft:Chest\"]\n"
                + "[blocks]\nblock_tag_blacklist = [\"#Bad Tag\", \"#minecraft:planks\"]\n");
        assertFalse(upperBrokenAfterHurt(2, "minecraft:oak_planks", "minecraft:planks"));
    }

    @Test
    void goalExpires200TicksAfterLastHit() throws Exception {
        // Second hit right away or 100 ticks later: either way the goal survives 200 ticks after
        // the last hit and is gone on the 201st.
        for (int secondHit : new int[] {0, 100}) {
            Example.Scene scene = start("minecraft:zombie", 2, "minecraft:oak_planks");
            scene.hurt();
            run(secondHit);
            scene.hurt();
            run(200);
            assertEquals(1, goals(scene.mob()).size());
            run(1);
            assertTrue(goals(scene.mob()).isEmpty());
        }
    }

    @Test
    void configFileSetsProtectionAndWhitelistAndEditsApplyLive() throws Exception {
        writeConfig("[protection]\nprotected_blocks = [\"minecraft:oak_planks\"]\n"
                + "[behavior]\nblock_breaker_whitelist = [\"minecraft:pig\"]\n");
        // Only the pig is whitelisted and oak_planks is protected, so the zombie gets no goal and
        // the wall stands.
        Example.Scene pig = start("minecraft:pig", 2, "minecraft:oak_planks");
        Mob zombie = new Monster(new EntityType<>("minecraft:zombie"), level, new Vec3(0.5, 1, 0.5));
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(zombie));
        pig.hurt();
        assertTrue(goals(zombie).isEmpty());
        Goal goal = goals(pig.mob()).get(0);
        run(60);
        assertFalse(level.m_46859_(UPPER));

        writeConfig("[behavior]\nblock_breaker_whitelist = [\"minecraft:pig\"]\n");
        // Reloading every config applies the edit without a restart: the wall breaks within 20
        // ticks and the pig keeps the same goal object.
        ModLoadingContext.get().configs.forEach(ModConfig::load);
        run(20);
        assertTrue(level.m_46859_(UPPER));
        assertEquals(List.of(goal), goals(pig.mob()));
    }
}
