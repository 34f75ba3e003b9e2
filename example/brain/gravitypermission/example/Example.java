// Example start. Forge and the game's server can't be had here, so this plays their part: it builds the mod as
// Forge does, hands the server's packets to GravityExpansion.CHANNEL as bytes, and prints what PermissionsApi answers.
package brain.gravitypermission.example;

import brain.gravityexpansion.GravityExpansion;
import brain.gravitypermission.api.PermissionsApi;
import brain.gravitypermission.data.GroupType;
import brain.gravitypermission.data.PlayerData;
import brain.gravitypermission.obf.GravityPermissionMod;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Example {

	public static void main(String[] args) {
		// Forge: build the mod, then run its common setup
		new GravityPermissionMod();
		// The setup event reaches only listeners already on the mod bus, so the mod is built
		// before the event is posted.
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());

		// The server: a moderator, and a player whose LUXE ran out an hour ago
		UUID moderator = UUID.randomUUID();
		UUID visitor = UUID.randomUUID();
		GravityExpansion.CHANNEL.receive(playerData(1, moderator, "Moderator", false, false, "", "", Map.of(GroupType.MODER, 0L)));
		// Expiry times are epoch milliseconds, and 3_600_000 is one hour, so LUXE has lapsed while
		// VIP, at 0, never does.
		GravityExpansion.CHANNEL.receive(playerData(2, visitor, "Visitor", false, false, "", "", Map.of(GroupType.VIP, 0L, GroupType.LUXE, System.currentTimeMillis() - 3_600_000L)));

		System.out.println("Players in the cache, in its order:");
		for (PlayerData data : PermissionsApi.getClientPlayersData())
			System.out.println("  " + data.getName() + ": max group " + data.getMaxGroup() + ", prefix " + data.getPrefix());
		// hasClientGroup finds the cached player by this profile's UUID, which is the one the
		// first packet sent.
		Player player = new Player(new GameProfile(moderator, "Moderator"));
		System.out.println("Moderator has MODER: " + PermissionsApi.hasClientGroup(player, GroupType.MODER) + ", has LUXE: " + PermissionsApi.hasClientGroup(player, GroupType.LUXE));

		GravityExpansion.CHANNEL.receive(removePlayer(visitor));
		System.out.println("After Visitor's removal: " + PermissionsApi.getClientPlayersData());

		// Logging out empties the cache, so the next line prints 0.
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
		System.out.println("After logging out, players in the cache: " + PermissionsApi.getClientPlayersData().size());
	}

	/** The bytes of a PlayerDataPacket (registered first, index 1); each group maps to the time it runs out, 0 for never **/
	public static FriendlyByteBuf playerData(int id, UUID uuid, String name, boolean vanish, boolean invis, String prefix, String suffix, Map<GroupType, Long> groups) {
		// For name "Alice", an empty prefix and suffix and one group this comes to
		// 1+4+16+6+1+1+1+1+1+9 = 41 bytes; the group count takes one byte.
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).writeByte(1).writeInt(id).m_130077_(uuid).m_130070_(name)
				.writeBoolean(vanish).writeBoolean(invis).m_130070_(prefix).m_130070_(suffix).writeByte(groups.size());
		groups.forEach((group, time) -> buf.writeByte(group.ordinal()).writeLong(time));
		return buf;
	}

	/** The bytes of a RemovePlayerPacket (registered second, index 2) **/
	public static FriendlyByteBuf removePlayer(UUID uuid) {
		// Seventeen bytes: the index, then the UUID as two longs.
		return new FriendlyByteBuf(Unpooled.buffer()).writeByte(2).m_130077_(uuid);
	}
}
