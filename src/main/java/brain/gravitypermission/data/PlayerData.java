/*
 * Holds one player's profile, the groups granted with their expiry times, and state derived from
 * them. rebuild() drops expired grants, expands the remaining ones into groupSet, sets the admin
 * flag and clears the cached max groups. hasGroup and the max-group lookups read groupSet, which
 * stays empty until rebuild runs, so grants must be filled in before rebuild. Prefix and suffix
 * are taken from the highest-ordinal group unless set explicitly.
 */
package brain.gravitypermission.data;

import com.google.common.collect.Sets;
import com.mojang.authlib.GameProfile;

import it.unimi.dsi.fastutil.objects.Object2LongArrayMap;
import it.unimi.dsi.fastutil.objects.Object2LongMap;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public class PlayerData {

	/**
	 * Matches ordinals from INTERN through OWNER inclusive, so SUPPORT, CURATOR and DEV also
	 * match.
	 */
	private static final Predicate<GroupType> FILTER_STUFF =
			groupType -> groupType.ordinal() >= GroupType.INTERN.ordinal() && groupType.ordinal() <= GroupType.OWNER.ordinal();

	private final GameProfile profile;

	/**
	 * Filled only by rebuild, from the keys of groups plus their sub-groups. In groups, an expiry
	 * of 0 means the grant never expires.
	 */
	private final Set<GroupType> groupSet = Sets.newHashSet();
	// Value - time for expired
	private final Object2LongMap<GroupType> groups = new Object2LongArrayMap<>();

	private final int id;
	private String prefix, suffix;

	private boolean admin, vanish;

	private GroupType maxGroup, maxGroupOrdinal;

	private boolean invis;

	public PlayerData(int id, GameProfile profile, boolean vanish, boolean invis) {
		// PLAYER is stored with expiry 0, so it survives every rebuild and groupSet always
		// contains at least PLAYER afterwards.
		this.groups.put(GroupType.PLAYER, 0L);

		this.id = id;
		this.profile = profile;
		this.vanish = vanish;
		this.invis = invis;
	}

	public boolean isVanish() {
		return this.vanish;
	}

	public boolean isInvis() {
		return this.invis;
	}

	public boolean isAdmin() {
		return admin;
	}

	public int getId() {
		return id;
	}

	public GameProfile getProfile() {
		return profile;
	}

	public String getName() {
		return profile.getName();
	}

	public UUID getUUID() {
		return profile.getId();
	}

	public Object2LongMap<GroupType> getGroups() {
		return groups;
	}

	public Set<GroupType> getGroupsType() {
		return groups.keySet();
	}

	public Set<GroupType> getGroupSet() {
		return groupSet;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getPrefix() {
		// When no prefix is set, it copies the prefix of the highest-ordinal group and keeps it,
		// so later group changes don't show until rebuild clears it.
		return prefix != null ? prefix : (this.prefix = this.getMaxGroupOrdinal().getPrefix());
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getSuffix() {
		return suffix != null ? suffix : (this.suffix = this.getMaxGroupOrdinal().getSuffix());
	}

	public GroupType getMaxGroup() {
		return maxGroup == null ? (maxGroup = groupSet.stream()
				.max(Comparator.comparingInt(value -> {
					int ordinal = value.ordinal();
					// Media groups score as PREMIUM here. Holding only YOUTUBER expands to
					// {YOUTUBER, PRIME, PREMIUM, VIP}; YOUTUBER scores 2 and PRIME scores 3, so
					// the result is PRIME.
					return ordinal >= GroupType.YOUTUBER.ordinal() && ordinal <= GroupType.TIKTOKER.ordinal() ? GroupType.PREMIUM.ordinal() : ordinal;
				}))
				.orElse(GroupType.PLAYER)) : maxGroup;
	}

	/**
	 * Uses the raw ordinal, so in the same example this returns YOUTUBER, and the prefix and
	 * suffix come from it.
	 */
	public GroupType getMaxGroupOrdinal() {
		return maxGroupOrdinal == null ? (maxGroupOrdinal = groupSet.stream()
				.max(Comparator.comparingInt(Enum::ordinal))
				.orElse(GroupType.PLAYER)) : maxGroupOrdinal;
	}

	public boolean hasGroup(GroupType group) {
		// PLAYER is granted even before rebuild. Any CURATOR, DEV or OWNER group sets admin, which
		// grants every group.
		if (group == GroupType.PLAYER) return true;

		return admin || groupSet.contains(group);
	}

	public void rebuild() {
		final long time = System.currentTimeMillis();
		// Read before the caches are cleared, so it reflects the previous rebuild's groupSet.
		GroupType oldMaxGroup = getMaxGroup();

		// Reset info
		this.admin = false;
		this.maxGroup = null;
		this.maxGroupOrdinal = null;

		// Remove not active groups
		this.groups.object2LongEntrySet().removeIf(entry -> entry.getLongValue() != 0 && entry.getLongValue() <= time);

		// Insert default & other sub groups
		groupSet.clear();
		groups.keySet().forEach(type -> groupSet.addAll(Arrays.asList(type.getSubGroup())));

		// Setup
		groupSet.forEach(group -> {
			if (group.ordinal() >= GroupType.CURATOR.ordinal() && group.ordinal() <= GroupType.OWNER.ordinal())
				admin = true;
		});

		GroupType maxGroup = getMaxGroup();
		if (maxGroup != oldMaxGroup) {
			// A prefix equal to the old max group's default is cleared so the next getPrefix
			// derives it from the new group. A prefix set by the server that differs from the
			// default is kept.
			if (oldMaxGroup.getPrefix().equals(getPrefix()))
				prefix = null;

			if (oldMaxGroup.getSuffix().equals(getSuffix()))
				suffix = null;
		}
	}

	@Override
	public String toString() {
		return "PlayerData{" +
				"id=" + id +
				", nickname='" + getName() + '\'' +
				", uuid=" + getUUID() +
				'}';
	}
}
