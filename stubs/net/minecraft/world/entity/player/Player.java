// Stand-in for Minecraft's Player, which can't be had here: a command source with a game profile.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;

public class Player implements CommandSource {

	private final GameProfile gameProfile;

	public Player(GameProfile gameProfile) {
		this.gameProfile = gameProfile;
	}

	/** getGameProfile **/
	public GameProfile m_36316_() {
		return gameProfile;
	}
}
