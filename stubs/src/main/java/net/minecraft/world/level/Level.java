// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, Integer> cracks = new HashMap<>();
    public final List<String> log = new ArrayList<>();
    public final List<Mob> mobs = new ArrayList<>();
    private final GameRules rules;

    public Level(GameRules rules) { this.rules = rules; }

    public void set(BlockPos pos, Block block) { blocks.put(pos, new BlockState(block)); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    public GameRules m_46469_() { return rules; }

    // The first non-air block on the segment, sampled every 1/64 block.
    public BlockHitResult m_45547_(ClipContext clip) {
        // Samples points instead of tracing the ray and ignores the block, fluid and entity
        // settings, unlike Minecraft.
        Vec3 a = clip.from(), b = clip.to();
        int steps = 1 + (int) (64 * Math.sqrt(Math.pow(b.x() - a.x(), 2) + Math.pow(b.y() - a.y(), 2) + Math.pow(b.z() - a.z(), 2)));
        for (double i = 0; i <= steps; i++) {
            BlockPos pos = BlockPos.containing(new Vec3(a.x() + i / steps * (b.x() - a.x()),
                    a.y() + i / steps * (b.y() - a.y()), a.z() + i / steps * (b.z() - a.z())));
            if (!m_46859_(pos)) return new BlockHitResult(HitResult.Type.BLOCK, pos);
        }
        return new BlockHitResult(HitResult.Type.MISS, BlockPos.containing(b));
    }

    /**
     * Drop and breaker are ignored; Minecraft can drop items and plays break effects.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        return blocks.remove(pos) != null && log.add("block destroyed at " + pos);
    }

    public void m_6801_(int breakerId, BlockPos pos, int progress) {
        if (progress < 0) cracks.remove(pos);
        else cracks.put(pos, progress);
    }

    /**
     * Only logs; Minecraft plays the sound.
     */
    public void m_5594_(Entity player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        log.add(source + " sound at " + pos);
    }
}
