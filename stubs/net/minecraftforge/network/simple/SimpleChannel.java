// Stand-in for Forge's SimpleChannel, which can't be had here. It keeps each packet's decoder and handler by its
// index, and receive plays the connection's part for a packet that arrived.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {

	private final Map<Integer, Consumer<FriendlyByteBuf>> receivers = new HashMap<>();

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
		// The encoder and direction are ignored, whereas Forge checks which way a packet arrives.
		receivers.put(index, buf -> {
			NetworkEvent.Context context = new NetworkEvent.Context();
			messageConsumer.accept(decoder.apply(buf), () -> context);
		});
	}

	/** Takes the bytes of a packet that arrived, its index byte first, decodes them and hands the packet to its handler. **/
	public void receive(FriendlyByteBuf buf) {
		receivers.get(buf.readByte() & 0xFF).accept(buf);
	}
}
