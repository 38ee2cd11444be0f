/*
 * Gives a mob a goal that destroys one block lying between it and the entity from m_5448_(). The
 * entry check m_8036_ requires several things: that entity alive, a server level, the game rule
 * NoCover sets, the path test, a hit block within two blocks of the mob, and no protection in
 * NoCoverConfig. m_8056_ then arms the goal. Each m_8037_ call advances breakTime and sends
 * progress and sound, and after BREAK_DURATION calls it destroys the block and hands off to
 * finish, which resets state and paths toward the entity again. The active flag blocks re-entry
 * until finish or m_8041_ clears it.
 */
package com.talvevio.nocover.ai;

import com.talvevio.nocover.config.NoCoverConfig;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BlockBreakerGoal extends Goal {
    private final Mob mob;
    /**
     * Set by the entry check and cleared by finish and m_8041_. It can stay set when the entry
     * check picks a block and then rejects it.
     */
    private BlockPos targetBlock;
    /**
     * Counts m_8037_ calls since m_8056_ reset it to zero.
     */
    private int breakTime;
    /**
     * While true, the entry check returns false at once, so a running break is never restarted.
     */
    private boolean active;
    /**
     * Number of m_8037_ calls before the block is destroyed, and the divisor for the progress
     * value.
     */
    private static final int BREAK_DURATION = 20; // Tiempo en ticks para romper el bloque (~1 segundo)

    public BlockBreakerGoal(Mob mob) {
        this.mob = mob;
        // The MOVE and LOOK flags mark this goal as competing with other goals that claim those
        // flags.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.active) return false;
        if (this.mob.m_5448_() == null || !this.mob.m_5448_().m_6084_()) return false;
        if (!(this.mob.m_9236_() instanceof ServerLevel level)) return false;

        // Respetar la regla global mobGriefing
        if (!level.m_46469_().m_46207_(GameRules.f_46132_)) {
            return false;
        }

        // Verificar si puede encontrar un camino válido (sin bloqueos)
        Path path = this.mob.m_21573_().m_6570_(this.mob.m_5448_(), 0);
        if (path != null) {
            this.mob.m_21573_().m_26536_(path, 1.0D);
            if (path.m_77403_()) return false;
        }

        // Obtener bloque a destruir
        this.targetBlock = getBlockTowardsPlayer();
        // A null position (no hit, or a hit more than two blocks away on some axis) or a position
        // m_46859_ accepts leaves nothing to break.
        if (this.targetBlock == null || level.m_46859_(this.targetBlock)) return false;

        // Verificar si el bloque está protegido
        BlockState state = level.m_8055_(this.targetBlock);
        Block block = state.m_60734_();
        ResourceLocation blockId = BuiltInRegistries.f_256975_.m_7981_(block);

        // Both the id list and the tag list are re-read from the live config here, and they are
        // checked again in m_8037_ before removal.
        return blockId != null && !NoCoverConfig.isBlockProtected(blockId) && !NoCoverConfig.isBlockProtectedByTags(block);
    }

    @Override
    public void m_8056_() {
        this.breakTime = 0;
        this.active = true;
        // m_8037_ repeats this navigation call on every tick of the break.
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public boolean m_8045_() {
        if (this.targetBlock == null || this.mob.m_5448_() == null || !this.mob.m_5448_().m_6084_()) return false;
        if (!(this.mob.m_9236_() instanceof ServerLevel level)) return false;

        // A block removed by anything else ends the goal on the next check.
        return !level.m_46859_(this.targetBlock);
    }

    @Override
    public void m_8037_() {
        if (!(this.mob.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        // A block that vanished mid-break still goes through finish, so the progress is cleared
        // and movement resumes.
        if (this.targetBlock == null || level.m_46859_(this.targetBlock)) {
            finish(level);
            return;
        }

        this.breakTime++;
        this.mob.m_21573_().m_26573_();

        // Example: breakTime 7 gives (7/20)*10 = 3.5, truncated to 3. breakTime 20 gives 10, which
        // Math.min caps at 9, so the values sent span 0 to 9.
        int crackProgress = (int) ((this.breakTime / (float) BREAK_DURATION) * 10.0F);
        level.m_6801_(this.mob.m_19879_(), this.targetBlock, Math.min(crackProgress, 9));

        // With BREAK_DURATION at 20, this fires at breakTime 10 and 20, giving two sounds per
        // block.
        if (this.breakTime % 10 == 0) {
            level.m_5594_(null, this.targetBlock, SoundEvents.f_12442_, SoundSource.HOSTILE, 0.75F, 1.0F);
        }

        if (this.breakTime >= BREAK_DURATION) {
            try {
                BlockState stateToBreak = level.m_8055_(this.targetBlock);

                // The state is re-read at the end because it may have changed during the break.
                if (stateToBreak.m_60795_()) {
                    finish(level);
                    return;
                }

                Block block = stateToBreak.m_60734_();
                ResourceLocation blockId = BuiltInRegistries.f_256975_.m_7981_(block);

                if (blockId == null) {
                    System.out.println("[NoCover] Bloque sin ID en " + this.targetBlock + ": " + block.getClass().getSimpleName());
                    finish(level);
                    return;
                }

                // Protection is checked a second time, so a config change made during the break
                // still spares the block. A spared block is left intact, but finish still runs.
                if (!NoCoverConfig.isBlockProtected(blockId) && !NoCoverConfig.isBlockProtectedByTags(block)) {
                    level.m_46953_(this.targetBlock, true, this.mob);
                }

            } catch (Exception e) {
                System.out.println("[NoCover] Error cr\u00c3\u00adtico en BlockBreakerGoal: " + e.getClass().getSimpleName() + " - " + e.getMessage());
            }

            finish(level);
        }
    }

    @Override
    public void m_8041_() {
        // Resets the same state as finish, but does not path toward the entity again.
        if (this.mob.m_9236_() instanceof ServerLevel level && this.targetBlock != null) {
            level.m_6801_(this.mob.m_19879_(), this.targetBlock, -1);
        }
        this.targetBlock = null;
        this.active = false;
    }

    /**
     * Shared exit for m_8037_. Sending -1 instead of a 0..9 value ends this mob's progress on the
     * block, the fields are reset so the entry check can run again, and a live entity is pathed to
     * with factor 1.0.
     */
    private void finish(ServerLevel level) {
        if (this.targetBlock != null) {
            level.m_6801_(this.mob.m_19879_(), this.targetBlock, -1);
        }
        this.targetBlock = null;
        this.active = false;

        if (this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_()) {
            this.mob.m_21573_().m_5624_(this.mob.m_5448_(), 1.0D);
        }
    }

    /**
     * Casts two rays that use collider shapes and ignore fluids: one between the m_146892_ points
     * of the mob and entity, one between their m_20182_ points. The first ray's hit wins. A hit is
     * kept only if each axis lies within 2 of the mob's m_20183_ block. For example, offsets 1, 2,
     * 0 return the hit, while a z offset of 3 gives null.
     */
    private BlockPos getBlockTowardsPlayer() {
        if (this.mob.m_5448_() == null) return null;

        Level level = this.mob.m_9236_();

        BlockHitResult hitHead = level.m_45547_(new ClipContext(
                this.mob.m_146892_(),
                this.mob.m_5448_().m_146892_(),
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                this.mob
        ));

        BlockHitResult hitFeet = level.m_45547_(new ClipContext(
                this.mob.m_20182_(),
                this.mob.m_5448_().m_20182_(),
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                this.mob
        ));

        BlockPos pos = null;

        if (hitHead.m_6662_() == HitResult.Type.BLOCK) {
            pos = hitHead.m_82425_();
        } else if (hitFeet.m_6662_() == HitResult.Type.BLOCK) {
            pos = hitFeet.m_82425_();
        }

        if (pos != null) {
            BlockPos feet = this.mob.m_20183_();
            int dx = Math.abs(pos.m_123341_() - feet.m_123341_());
            int dy = Math.abs(pos.m_123342_() - feet.m_123342_());
            int dz = Math.abs(pos.m_123343_() - feet.m_123343_());

            if (dx <= 2 && dy <= 2 && dz <= 2) {
                return pos;
            }
        }

        return null;
    }
}
