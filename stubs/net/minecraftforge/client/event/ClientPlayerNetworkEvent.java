// Stand-in for Forge's ClientPlayerNetworkEvent, which can't be had here: LoggingOut is posted when the client leaves a server.
package net.minecraftforge.client.event;

public class ClientPlayerNetworkEvent {

	public static class LoggingOut extends ClientPlayerNetworkEvent {
	}
}
