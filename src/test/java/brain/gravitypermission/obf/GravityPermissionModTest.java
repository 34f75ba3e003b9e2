/*
 * Drives the permission mod end to end: the mod is built and its common setup posted once, then
 * tests feed packet bytes from Example into GravityExpansion.CHANNEL or post a logout event and
 * read results through PermissionsApi. The client player cache outlives each test, so it is
 * emptied before every one.
 */
package brain.gravitypermission.obf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brain.gravityexpansion.GravityExpansion;
import brain.gravitypermission.api.PermissionsApi;
import brain.gravitypermission.data.GroupType;
import brain.gravitypermission.data.PlayerData;
import brain.gravitypermission.example.Example;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GravityPermissionModTest {

	@BeforeAll
	static void loadMod() {
		new GravityPermissionMod();
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
	}

	@BeforeEach
	void emptyCache() {
		ClientPlayerCache.clear();
	}

	private static UUID join(String name, boolean invis, String prefix, GroupType group) {
		UUID uuid = UUID.randomUUID();
		// Sends a PlayerDataPacket with id 7, no vanish, an empty suffix and one never-expiring
		// group; the random UUID is returned for lookups.
		GravityExpansion.CHANNEL.receive(Example.playerData(7, uuid, name, false, invis, prefix, "", Map.of(group, 0L)));
		return uuid;
	}

	private static List<String> names() {
		return PermissionsApi.getClientPlayersData().stream().map(PlayerData::getName).toList();
	}

	@Test
	void playerDataPacketPutsThePlayerInTheCache() {
		UUID uuid = join("Alice", false, "", GroupType.PRIME);
		PlayerData data = PermissionsApi.getClientPlayerData(uuid);
		assertEquals(7, data.getId());
		assertTrue(data.hasGroup(GroupType.PREMIUM));
		// Lookup by name ignores case: "aLICE" finds the same object stored for "Alice".
		assertSame(data, PermissionsApi.getClientPlayerData("aLICE"));
		assertEquals(List.of(data), List.copyOf(PermissionsApi.getClientPlayersData()));
	}

	@Test
	void removePacketTakesOnePlayerOut() {
		UUID alice = join("Alice", false, "", GroupType.VIP);
		join("Bob", false, "", GroupType.VIP);
		GravityExpansion.CHANNEL.receive(Example.removePlayer(alice));
		assertNull(PermissionsApi.getClientPlayerData(alice));
		// Removal by UUID leaves the other cached players in place.
		assertEquals(List.of("Bob"), names());
	}

	@Test
	void loggingOutEmptiesTheCache() {
		join("Alice", false, "", GroupType.VIP);
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
		assertTrue(PermissionsApi.getClientPlayersData().isEmpty());
	}

	@Test
	void hasClientGroupAnswersForCachedPlayersOnly() {
		Player alice = new Player(new GameProfile(join("Alice", false, "", GroupType.MODER), "Alice"));
		assertTrue(PermissionsApi.hasClientGroup(alice, GroupType.MODER));
		assertFalse(PermissionsApi.hasClientGroup(alice, GroupType.LUXE));
		// A player the cache does not hold has no group, not even PLAYER, and a command source
		// that is not a Player also gets false.
		assertFalse(PermissionsApi.hasClientGroup(new Player(new GameProfile(UUID.randomUUID(), "Stranger")), GroupType.PLAYER));
		assertFalse(PermissionsApi.hasClientGroup(new CommandSource() {}, GroupType.PLAYER));
		// One name per GroupType constant, spelled as the constant, such as HEAD_MODER.
		assertEquals(GroupType.values().length, PermissionsApi.getAllGroupNames().size());
		assertTrue(PermissionsApi.getAllGroupNames().contains("HEAD_MODER"));
	}

	@Test
	void cacheOrdersHighestGroupFirstThenInvisibleNonStaffThenGreyPrefix() {
		// Players join out of the expected order: staff and VIP keep rank order, invisible
		// HiddenIntern stays among them as staff, invisible non-staff Hidden drops below them, and
		// Grey with the &7 prefix comes last despite holding OWNER.
		join("Grey", false, "&7", GroupType.OWNER);
		join("Hidden", true, "", GroupType.SPONSOR);
		join("Vip", false, "", GroupType.VIP);
		join("HiddenIntern", true, "", GroupType.INTERN);
		join("Moder", false, "", GroupType.MODER);
		assertEquals(List.of("Moder", "HiddenIntern", "Vip", "Hidden", "Grey"), names());
	}
}
