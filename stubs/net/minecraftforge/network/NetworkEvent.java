// Stand-in for Forge's NetworkEvent, which can't be had here: the context a packet's handler is given.
package net.minecraftforge.network;

public class NetworkEvent {

	public static class Context {

		/** Forge runs the work on the game's thread; this stand-in has only one, so it runs it now. **/
		public void enqueueWork(Runnable work) {
			work.run();
		}

		/** Forge passes an unhandled packet on; this stand-in's connection has no one else to pass it to. **/
		public void setPacketHandled(boolean packetHandled) {
		}
	}
}
