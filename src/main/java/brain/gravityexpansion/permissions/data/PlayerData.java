/*
 * Holds one player's profile and the groups they own, each mapped to an expiry time in
 * milliseconds, where 0 means permanent. rebuild drops expired entries, expands the rest through
 * GroupType sub-groups into groupSet and recomputes the admin flag. Group checks, the top group
 * and the default prefix and suffix all read that expanded set. Until rebuild runs, groupSet is
 * empty and only PLAYER checks pass, so call rebuild after any edit to the map returned by
 * getGroups.
 */
package brain.gravityexpansion.permissions.data;

import com.google.common.collect.Sets;
import com.mojang.authlib.GameProfile;

import gnu.trove.iterator.TObjectLongIterator;
import gnu.trove.map.TObjectLongMap;
import gnu.trove.map.hash.TObjectLongHashMap;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public class PlayerData {
	private static final Predicate<GroupType> isStaffGroup = type -> type.ordinal() >= GroupType.INTERN.ordinal() && type.ordinal() <= GroupType.OWNER.ordinal();

	private final GameProfile gameProfile;
	private final Set<GroupType> groupSet = Sets.newHashSet();
	private final TObjectLongMap<GroupType> groups = new TObjectLongHashMap<>();
	private final int playerId;

	private String prefixOverride;
	private String suffixOverride;

	private boolean admin;
	private boolean vanished;
	private GroupType cachedMaxGroup;
	private boolean invisible;

	public PlayerData(int id, GameProfile profile, boolean vanish, boolean invis) {
		// PLAYER is stored with expiry 0, so the expiry pass in rebuild never removes it.
		this.groups.put(GroupType.PLAYER, 0L);
		this.playerId = id;
		this.gameProfile = profile;
		this.vanished = vanish;
		this.invisible = invis;
	}

	public boolean isVanish() {
		return vanished;
	}

	public boolean isInvis() {
		return invisible;
	}

	public boolean isAdmin() {
		return admin;
	}

	public int getId() {
		return playerId;
	}

	public GameProfile getProfile() {
		return gameProfile;
	}

	public String getName() {
		return gameProfile.getName();
	}

	public UUID getUUID() {
		return gameProfile.getId();
	}

	public TObjectLongMap<GroupType> getGroups() {
		return groups;
	}

	/**
	 * Returns only the directly held groups, PLAYER included, without sub-group expansion.
	 */
	public Set<GroupType> getGroupsType() {
		return groups.keySet();
	}

	public Set<GroupType> getGroupSet() {
		return groupSet;
	}

	public void setPrefix(String prefix) {
		this.prefixOverride = prefix;
	}

	public String getPrefix() {
		if (prefixOverride != null) return prefixOverride;
		// The first read stores the top group's prefix as the override, so the value stays fixed
		// until setPrefix or rebuild clears it.
		return prefixOverride = getMaxGroup().getPrefix();
	}

	public void setSuffix(String suffix) {
		this.suffixOverride = suffix;
	}

	public String getSuffix() {
		if (suffixOverride != null) return suffixOverride;
		return suffixOverride = getMaxGroup().getSuffix();
	}

	public GroupType getMaxGroup() {
		if (cachedMaxGroup == null) {
			// Media groups rank as PREMIUM. Example: VIP, PREMIUM, PRIME and YOUTUBER rank 1, 2, 3
			// and 2, so PRIME wins. A tie such as PREMIUM against YOUTUBER is settled by set
			// iteration order. An empty set gives PLAYER.
			this.cachedMaxGroup = groupSet.stream().max(Comparator.comparingInt(value -> {
				int ordinal = value.ordinal();
				// media groups rank the same as PREMIUM
				if (ordinal >= GroupType.YOUTUBER.ordinal() && ordinal <= GroupType.TIKTOKER.ordinal())
					return GroupType.PREMIUM.ordinal();
				else return ordinal;
			})).orElse(GroupType.PLAYER);
		}
		return cachedMaxGroup;
	}

	public boolean hasGroup(GroupType group) {
		if (group == GroupType.PLAYER) return true;
		return this.admin || this.groupSet.contains(group);
	}

	public void rebuild() {
		long time = System.currentTimeMillis();

		// This is read before the cache reset, so it reflects the set from the previous rebuild,
		// or PLAYER if none has run.
		GroupType oldMaxGroup = getMaxGroup();

		this.admin = false;
		this.cachedMaxGroup = null;

		// drop expired groups; 0 means permanent
		TObjectLongIterator<GroupType> iterator = groups.iterator();
		while (iterator.hasNext()) {
			iterator.advance();
			if (iterator.value() != 0L && iterator.value() <= time)
				iterator.remove();
		}
		groupSet.clear();
		// Example: holding MODER fills groupSet with PLAYER, MODER, CHAT_MODER, INTERN, PREMIUM
		// and VIP.
		groups.keySet().forEach(type -> groupSet.addAll(Arrays.asList(type.getSubGroup())));
		groupSet.forEach(group -> {
			if (group.ordinal() >= GroupType.CURATOR.ordinal() && group.ordinal() <= GroupType.OWNER.ordinal())
				this.admin = true;
		});

		GroupType maxGroup = getMaxGroup();
		// An override equal to the old top group's default is treated as that default and cleared,
		// so the next read takes the new group's value; any other value is kept. Example: moving
		// from VIP to PREMIUM clears a stored VIP prefix.
		if (maxGroup != oldMaxGroup) {
			if (oldMaxGroup.getPrefix().equals(getPrefix()))
				this.prefixOverride = null;
			if (oldMaxGroup.getSuffix().equals(getSuffix()))
				this.suffixOverride = null;
		}
	}

	@Override
	public String toString() {
		return "PlayerData{" + "id=" + playerId + ", nickname='" + getName() + '\'' + ", uuid=" + getUUID() + '}';
	}
}
