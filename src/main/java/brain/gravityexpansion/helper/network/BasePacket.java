/*
 * Base for packets handled on the client: subclasses write their own bytes and act in
 * executeClient, which execute runs through the context's work queue before marking the packet
 * handled.
 */
package brain.gravityexpansion.helper.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public abstract class BasePacket {

	public abstract void write(FriendlyByteBuf buf);

	public abstract void executeClient(Minecraft mc);

	public void execute(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> executeClient(Minecraft.getInstance()));
		ctx.get().setPacketHandled(true);
	}
}
