/*
 * Carries one player's UUID and, on the client, removes that player from both the map and the list
 * in ClientPlayerCache.
 */
package brain.gravitypermission.obf;

import brain.gravityexpansion.helper.network.BasePacket;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;

public class RemovePlayerPacket extends BasePacket {
	
	private UUID playerId;
	
	public RemovePlayerPacket(FriendlyByteBuf buf) {
		playerId = buf.m_130259_();
	}
	
	@Override
	public void write(FriendlyByteBuf buf) {
	
	}
	
	@Override
	public void executeClient(Minecraft mc) {
		// Does nothing if the UUID is not cached.
		ClientPlayerCache.removePlayer(playerId);
	}
}
