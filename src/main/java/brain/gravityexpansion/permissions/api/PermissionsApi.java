/*
 * Answers static queries from other code: it returns the names of all GroupType constants, looks
 * up player records in ClientPlayerCache by UUID or nickname, and checks a sender's group against
 * those records.
 */
package brain.gravityexpansion.permissions.api;

import brain.gravityexpansion.permissions.ClientPlayerCache;
import brain.gravityexpansion.permissions.data.GroupType;
import brain.gravityexpansion.permissions.data.PlayerData;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.command.ICommandSender;

public class PermissionsApi {

	public static Set<String> getAllGroupNames() {
		return Arrays.stream(GroupType.values()).map(GroupType::name).collect(Collectors.toSet());
	}

	public static Collection<PlayerData> getClientPlayersData() {
		return ClientPlayerCache.getPlayers();
	}

	public static PlayerData getClientPlayerData(UUID uuid) {
		return ClientPlayerCache.getPlayer(uuid);
	}

	public static PlayerData getClientPlayerData(String nickname) {
		return ClientPlayerCache.getPlayerByName(nickname);
	}

	/**
	 * A sender with no cached record fails every check. With a null group, PlayerData.hasGroup is
	 * true only for admins.
	 */
	public static boolean hasClientGroup(@Nonnull ICommandSender sender, @Nullable GroupType group) {
		PlayerData data = getClientPlayerData(sender.func_70005_c_());
		return data != null && data.hasGroup(group);
	}

}
