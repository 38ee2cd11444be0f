// Stand-in for the host (Minecraft): only what the mod calls.
package net.minecraft.network.chat;

public record Component(String getString) {
}
