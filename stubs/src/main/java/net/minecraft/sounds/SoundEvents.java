// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12442_ = new SoundEvent();
}
