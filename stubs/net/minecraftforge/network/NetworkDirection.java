// Stand-in for Forge's NetworkDirection, which can't be had here.
package net.minecraftforge.network;

public enum NetworkDirection {
	PLAY_TO_CLIENT
}
