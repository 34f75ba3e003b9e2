/*
 * Clears ClientPlayerCache when the client logs out, so players from one connection do not appear
 * in the next.
 */
package brain.gravitypermission.obf;

import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEventHandler {

	@SubscribeEvent
	public void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut e) {
		ClientPlayerCache.clear();
	}
}
