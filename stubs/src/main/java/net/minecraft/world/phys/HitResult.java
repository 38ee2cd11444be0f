// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.world.phys;

public class HitResult {
    public enum Type { MISS, BLOCK }
}
