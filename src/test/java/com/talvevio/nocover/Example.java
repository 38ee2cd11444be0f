/*
 * Drives the NoCover mod by hand and prints what it does: main builds a one-level server with
 * mobGriefing off, loads the mod, posts the starting and load events, and builds a floor with a
 * two-block wall between a mob and its target. It then hurts the mob and ticks the server. Each
 * pass prints new level log messages and any change in crack progress, the mob's goals or its
 * navigation target. The tests reuse server, start and build, called in that order.
 */
package com.talvevio.nocover;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * Does the host's part: loads the mod through the stand-in, builds a small world, hurts a mob and
 * runs 260 server ticks. Arguments: [mob id] [wall block id] [wall block tags...]
 */
public class Example {

    record Scene(Monster mob, LivingEntity target) {
        void hurt() {
            mob.setTarget(target);
            MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(mob));
        }
    }

    /** A server with one level whose mobGriefing was saved off. */
    static ServerLevel server() {
        MinecraftServer server = new MinecraftServer();
        // Saved off before the mod loads, so the first printed value is false and any later true
        // comes from start.
        server.m_129900_().m_46170_(GameRules.f_46132_).m_46246_(false, server);
        // The level joins server.levels, so server.tick runs its mobs.
        return new ServerLevel(server, "minecraft:overworld");
    }

    static void start(ServerLevel level) throws ReflectiveOperationException {
        // Loaded before the events are posted, so whatever the mod puts on the bus receives them.
        ModLoadingContext.load(NoCover.class);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(level.m_7654_()));
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
    }

    /** A floor, the mob at x=0, its target at x=5, and a wall two blocks high at wallX. */
    static Scene build(ServerLevel level, String mobId, int wallX, String blockId, String... tags) {
        Block floor = new Block();
        Block wall = new Block(tags);
        BuiltInRegistries.f_256975_.register(new ResourceLocation("minecraft:stone"), floor);
        BuiltInRegistries.f_256975_.register(new ResourceLocation(blockId), wall);
        for (int x = -1; x <= 6; x++) level.set(new BlockPos(x, 0, 0), floor);
        // Rows y=1 and y=2 block both straight-line path checks: the mob's feet are at y=1 and its
        // eyes at y=2.6.
        level.set(new BlockPos(wallX, 1, 0), wall);
        level.set(new BlockPos(wallX, 2, 0), wall);
        return new Scene(new Monster(new EntityType<>(mobId), level, new Vec3(0.5, 1, 0.5)),
                new LivingEntity(new EntityType<>("minecraft:player"), level, new Vec3(5.5, 1, 0.5)));
    }

    public static void main(String[] args) throws Exception {
        ServerLevel level = server();
        MinecraftServer server = level.m_7654_();
        System.out.println("mobGriefing before start: " + level.m_46469_().m_46207_(GameRules.f_46132_));
        start(level);
        System.out.println("mobGriefing after start and level load: " + level.m_46469_().m_46207_(GameRules.f_46132_));
        // Defaults are a zombie and an oak_planks wall tagged minecraft:planks at x=2; arguments
        // from the third on become tags.
        Scene scene = build(level, args.length > 0 ? args[0] : "minecraft:zombie",
                2, args.length > 1 ? args[1] : "minecraft:oak_planks",
                args.length > 2 ? Arrays.copyOfRange(args, 2, args.length) : new String[] {"minecraft:planks"});
        System.out.println("hurting " + scene.mob().m_7755_().getString());
        scene.hurt();

        // Three empty strings make tick 0 print all three lines.
        List<String> before = List.of("", "", "");
        for (int tick = 0; tick <= 260; tick++) {
            // Tick 0 shows the state right after the hurt; ticks 1 to 260 each advance the server
            // once.
            if (tick > 0) server.tick();
            Entity heading = scene.mob().m_21573_().heading;
            List<String> now = List.of("crack progress " + level.cracks,
                    "goals " + scene.mob().f_21345_.m_148105_().stream()
                            .map(goal -> goal.m_26015_().getClass().getSimpleName()).toList(),
                    "navigation heading for " + (heading == null ? "nothing" : heading.m_7755_().getString()));
            for (String line : level.log) System.out.println("tick " + tick + ": " + line);
            // Clearing keeps each log message under the tick that produced it.
            level.log.clear();
            for (int i = 0; i < now.size(); i++) {
                if (!now.get(i).equals(before.get(i))) System.out.println("tick " + tick + ": " + now.get(i));
            }
            before = now;
        }
    }
}
