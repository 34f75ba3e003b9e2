/*
 * Declares each player group with a chat prefix, a suffix and the groups it also grants.
 * PlayerData expands held groups through getSubGroup and ranks and classifies them by ordinal, so
 * declaration order carries meaning: a later constant outranks an earlier one, CURATOR through
 * OWNER mark admins, and YOUTUBER through TIKTOKER rank as PREMIUM.
 */
package brain.gravityexpansion.permissions.data;

public enum GroupType {
	PLAYER("", ""),

	VIP("&8[&6VIP&8] &f", ""),
	PREMIUM("&8[&3Premium&8] &f", "", VIP),
	PRIME("&8[&2Prime&8] &f", "", PREMIUM, VIP),
	LUXE("&8[&bLuxe&8] &f", "&b", PRIME, PREMIUM, VIP),
	EXCLUSIVE("&8[&5Exclusive&8] &f", "&b", LUXE, PRIME, PREMIUM, VIP),
	SPONSOR("&8[&cSponsor&8] &e", "&b", EXCLUSIVE, LUXE, PRIME, PREMIUM, VIP),

	INTERN("&8[&9Intern&8] &e", "&6"),
	CHAT_MODER("&8[&9ChatModer&8] &e", "&6", INTERN, VIP),
	MODER("&8[&9Moder&8] &e", "&6", CHAT_MODER, INTERN, PREMIUM, VIP),
	TOP_MODER("&8[&9TopModer&8] &e", "&6", MODER, CHAT_MODER, INTERN, PRIME, PREMIUM, VIP),
	HEAD_MODER("&8[&9HeadModer&8] &e", "&6", TOP_MODER, MODER, CHAT_MODER, INTERN, LUXE, PRIME, PREMIUM, VIP),

	SUPPORT("&8[&3Support&8] &e", "&c", HEAD_MODER, TOP_MODER, MODER, CHAT_MODER, INTERN, LUXE, PRIME, PREMIUM, VIP),
	CURATOR("&8[&4Curator&8] &e", "&c"),
	DEV("&f[&bDEV&f] &f", "&c"),
	OWNER("&8[&4Owner&8] &e", "&c"),

	YOUTUBER("&8[&fYou&cTuber&8] &f", "&b", PRIME, PREMIUM, VIP),
	TWITCH("&8[&5Twitch&8] &f", "&b", PRIME, PREMIUM, VIP),
	STREAMER("&8[&eStreamer&8] &f", "&b", PRIME, PREMIUM, VIP),
	TIKTOKER("&8[&bTik&fToker&8] &f", "&b", PRIME, PREMIUM, VIP);

	/**
	 * Lists the constants from PLAYER through HEAD_MODER, leaving out SUPPORT, CURATOR through
	 * OWNER, and the media groups.
	 */
	public static final GroupType[] VALUES_NON_ADMIN = {
			PLAYER,
			VIP,
			PREMIUM,
			PRIME,
			LUXE,
			EXCLUSIVE,
			SPONSOR,
			INTERN,
			CHAT_MODER,
			MODER,
			TOP_MODER,
			HEAD_MODER
	};

	private final GroupType[] subGroups;
	private final String prefixText;
	private final String suffixText;

	GroupType(String prefix, String suffix, GroupType... extend) {
		this.prefixText = prefix;
		this.suffixText = suffix;
		// The group itself goes first, then the groups it extends, so SPONSOR yields six entries:
		// SPONSOR, EXCLUSIVE, LUXE, PRIME, PREMIUM, VIP.
		GroupType[] groups = new GroupType[extend.length + 1];
		groups[0] = this;
		System.arraycopy(extend, 0, groups, 1, extend.length);
		this.subGroups = groups;
	}

	public String getPrefix() {
		return prefixText;
	}

	public String getSuffix() {
		return suffixText;
	}

	/**
	 * Returns the internal array itself, so a write to it changes the group for every caller.
	 */
	public GroupType[] getSubGroup() {
		return subGroups;
	}

}
