// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block m_60734_) {
    public static final BlockState AIR = new BlockState(new Block());

    public boolean m_60795_() { return m_60734_ == AIR.m_60734_; }
}
