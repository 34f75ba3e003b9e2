// Stand-in for Minecraft's server, which can't be had here: only the type.
package net.minecraft.server;

public class MinecraftServer {
}
