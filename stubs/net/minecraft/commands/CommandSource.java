// Stand-in for Minecraft's CommandSource, which can't be had here: only the type.
package net.minecraft.commands;

public interface CommandSource {
}
