// Stand-in for the Minecraft client, which can't be had here: only the instance that packets are handed.
package net.minecraft.client;

public class Minecraft {

	private static final Minecraft INSTANCE = new Minecraft();

	public static Minecraft getInstance() {
		return INSTANCE;
	}
}
