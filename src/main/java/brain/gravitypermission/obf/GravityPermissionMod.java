/*
 * Forge mod entry point. The constructor hooks common setup on the mod bus and registers
 * ClientEventHandler on the global Forge bus. Setup registers two server-to-client messages on
 * GravityExpansion's channel, each decoded by its packet constructor and run through
 * BasePacket.execute.
 */
package brain.gravitypermission.obf;

import brain.gravityexpansion.GravityExpansion;
import brain.gravityexpansion.helper.network.BasePacket;

import java.util.Optional;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;

@Mod(GravityPermissionMod.MOD_ID)
public class GravityPermissionMod {
	
	public static final String MOD_ID = "gravitypermission";
	
	public static MinecraftServer server;
	
	public GravityPermissionMod() {
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onCommonSetup);
		MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
	}
	
	public void onCommonSetup(final FMLCommonSetupEvent event) {
		
		// Message ids count up from 1 in registration order, so PlayerDataPacket gets 1 and
		// RemovePlayerPacket gets 2. Both sides must register in the same order for the ids to
		// match.
		int id = 1;

		GravityExpansion.CHANNEL.registerMessage(id++, PlayerDataPacket.class, PlayerDataPacket::write, PlayerDataPacket::new, BasePacket::execute, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		GravityExpansion.CHANNEL.registerMessage(id++, RemovePlayerPacket.class, RemovePlayerPacket::write, RemovePlayerPacket::new, BasePacket::execute, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
	}
}
