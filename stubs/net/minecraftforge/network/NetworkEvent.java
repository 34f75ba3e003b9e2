// Stand-in for Forge's NetworkEvent, which can't be had here: the context a packet's handler is given.
package net.minecraftforge.network;

public class NetworkEvent {

	public static class Context {

		private boolean packetHandled;

		/** Forge runs the work on the game's thread; this stand-in has only one, so it runs it now. **/
		public void enqueueWork(Runnable work) {
			work.run();
		}

		public void setPacketHandled(boolean packetHandled) {
			this.packetHandled = packetHandled;
		}
	}
}
