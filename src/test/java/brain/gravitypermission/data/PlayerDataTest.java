/*
 * Checks how PlayerData.rebuild turns a raw group map, each group mapped to its expiry time in
 * milliseconds with 0 for never, into active groups, implied groups, admin status, top group and
 * prefix.
 */
package brain.gravitypermission.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class PlayerDataTest {

	/**
	 * Builds a player with id 1 and a random UUID, fills prefix and groups, then rebuilds, so each
	 * test sees only derived state.
	 */
	private static PlayerData rebuilt(String prefix, Map<GroupType, Long> groups) {
		PlayerData data = new PlayerData(1, new GameProfile(UUID.randomUUID(), "Alice"), false, false);
		data.setPrefix(prefix);
		data.getGroups().putAll(groups);
		data.rebuild();
		return data;
	}

	@Test
	void rebuildDropsPassedGroupsKeepsTheOthersAndAddsSubGroups() {
		long now = System.currentTimeMillis();
		// LUXE expired a second ago and is dropped; TWITCH never expires and MODER has a minute
		// left, so both stay, and PLAYER appears though never given.
		PlayerData data = rebuilt("", Map.of(GroupType.LUXE, now - 1000, GroupType.TWITCH, 0L, GroupType.MODER, now + 60_000));
		assertEquals(EnumSet.of(GroupType.PLAYER, GroupType.TWITCH, GroupType.MODER), EnumSet.copyOf(data.getGroupsType()));
		// getGroupSet widens the kept groups with the lower groups they include, here PRIME,
		// PREMIUM, VIP, CHAT_MODER and INTERN.
		assertEquals(EnumSet.of(GroupType.PLAYER, GroupType.TWITCH, GroupType.PRIME, GroupType.PREMIUM, GroupType.VIP,
				GroupType.MODER, GroupType.CHAT_MODER, GroupType.INTERN), EnumSet.copyOf(data.getGroupSet()));
		assertFalse(data.hasGroup(GroupType.LUXE));
	}

	@Test
	void curatorToOwnerAreAdminsWithEveryGroup() {
		for (GroupType group : List.of(GroupType.CURATOR, GroupType.OWNER)) {
			PlayerData data = rebuilt("", Map.of(group, 0L));
			assertTrue(data.isAdmin());
			assertTrue(data.hasGroup(GroupType.SPONSOR));
		}
		assertFalse(rebuilt("", Map.of(GroupType.SUPPORT, 0L)).isAdmin());
		assertFalse(rebuilt("", Map.of(GroupType.YOUTUBER, 0L)).isAdmin());
	}

	@Test
	void maxGroupRanksMediaAsPremium() {
		assertEquals(GroupType.LUXE, rebuilt("", Map.of(GroupType.YOUTUBER, 0L, GroupType.LUXE, 0L)).getMaxGroup());
	}

	@Test
	void serverPrefixIsKeptUnlessItIsTheOldMaxGroups() {
		assertEquals("&aCustom ", rebuilt("&aCustom ", Map.of(GroupType.VIP, 0L)).getPrefix());
		assertEquals(GroupType.VIP.getPrefix(), rebuilt("", Map.of(GroupType.VIP, 0L)).getPrefix());

		PlayerData promoted = rebuilt("", Map.of(GroupType.VIP, 0L));
		// The prefix is read while it is VIP's; after MODER is added and rebuild runs, it follows
		// to MODER's, unlike the custom prefix kept above.
		promoted.getPrefix();
		promoted.getGroups().put(GroupType.MODER, 0L);
		promoted.rebuild();
		assertEquals(GroupType.MODER.getPrefix(), promoted.getPrefix());
	}
}
