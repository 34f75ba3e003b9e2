/*
 * Decodes one player's data and, on the client, passes it to ClientPlayerCache.addPlayer, which
 * rebuilds and stores it. The read order is: int id, the profile's UUID and name, the vanish and
 * invis booleans, prefix, suffix, then a byte count followed by that many pairs of a byte group
 * index and a long expiry.
 */
package brain.gravitypermission.obf;

import brain.gravityexpansion.helper.network.BasePacket;
import brain.gravitypermission.data.GroupType;
import brain.gravitypermission.data.PlayerData;

import com.mojang.authlib.GameProfile;

import it.unimi.dsi.fastutil.objects.Object2LongMap;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;

public class PlayerDataPacket extends BasePacket {
	
	private PlayerData playerData;
	
	public PlayerDataPacket(FriendlyByteBuf buf) {
		playerData = new PlayerData(buf.readInt(), new GameProfile(buf.m_130259_(), buf.m_130277_()), buf.readBoolean(), buf.readBoolean());
		// Set explicitly, so getPrefix and getSuffix fall back to group defaults only when these
		// are null.
		playerData.setPrefix(buf.m_130277_());
		playerData.setSuffix(buf.m_130277_());
		
		final int count = buf.readByte();
		final GroupType[] types = GroupType.values();
		final Object2LongMap groups = playerData.getGroups();
		
		for(int i = 0; i < count; i++){
			byte index = buf.readByte();
			long value = buf.readLong();
			
			// The index is an ordinal into GroupType.values(), so the sender must use the same
			// enum order. These entries sit beside the PLAYER entry added by the constructor and
			// can replace it.
			groups.put(types[index], value);
		}
	}
	
	@Override
	public void write(FriendlyByteBuf buf) {
	
	}
	
	@Override
	public void executeClient(Minecraft mc) {
		ClientPlayerCache.addPlayer(playerData);
	}
}
