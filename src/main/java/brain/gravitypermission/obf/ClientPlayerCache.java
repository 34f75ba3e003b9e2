/*
 * Keeps client-side PlayerData in a UUID map for lookup and in a sorted list for display order,
 * both static. Entries are added by PlayerDataPacket and removed by RemovePlayerPacket or on
 * logout.
 */
package brain.gravitypermission.obf;

import brain.gravitypermission.data.GroupType;
import brain.gravitypermission.data.PlayerData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ClientPlayerCache {

	private static final HashMap<UUID, PlayerData> playersByUuid = new HashMap<>();
	private static final List<PlayerData> players = new ArrayList<>();

	/** Removes all from cache **/
	public static void clear(){
		playersByUuid.clear();
		players.clear();
	}

	/** Put client sided player data **/
	public static void addPlayer(PlayerData data) {
		// Rebuilds first so that hasGroup, getMaxGroup and getPrefix, which the sort uses, see
		// current groups.
		data.rebuild();

		UUID uuid = data.getUUID();

		playersByUuid.put(uuid, data);
		// The map put replaces an existing entry, but the list needs an explicit removal to keep
		// one entry per UUID.
		players.removeIf(p -> p.getUUID().equals(uuid));
		players.add(data);
		int values = GroupType.values().length;
		// Sorts ascending, so higher groups come first. With 20 constants, OWNER (ordinal 15)
		// scores 5 and PLAYER scores 20. An invisible player without INTERN scores 20, and a
		// prefix equal to "§7" after replacement scores 32 and goes last. Ties keep insertion
		// order because List.sort is stable.
		players.sort(Comparator.comparingInt(value -> {
			if (value.getPrefix().replace('&', '\u00a7').equals("\u00a77")) {
				return 32;
			} else if (!value.hasGroup(GroupType.INTERN) && value.isInvis()) {
				return values;
			}
			
			return values - value.getMaxGroup().ordinal();
		}));
	}

	/** Removes client sided player data **/
	public static void removePlayer(UUID uuid){
		playersByUuid.remove(uuid);
		players.removeIf(p -> p.getUUID().equals(uuid));
	}

	/**
	 * Return list of client-side loaded data
	 *
	 * @return returns all loaded players
	 */
	public static Collection<PlayerData> getPlayers() {
		// Returns the live list, not a copy.
		return players;
	}

	public static PlayerData getPlayer(UUID uuid) {
		return playersByUuid.get(uuid);
	}

	public static PlayerData getPlayerByName(String nickname) {
		// Linear, case-insensitive scan that returns the first match in HashMap iteration order,
		// or null when no name matches.
		for (PlayerData playerData : playersByUuid.values()) {
			if (playerData.getName().equalsIgnoreCase(nickname)) {
				return playerData;
			}
		}
		return null;
	}
}
