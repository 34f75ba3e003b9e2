// Stand-in for Minecraft's FriendlyByteBuf, which can't be had here. Like Minecraft's, it hands on to a netty ByteBuf:
// the reads the packets make, and the writes that make their bytes. SRG names as in the game.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {

	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public int readInt() {
		return source.readInt();
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}

	public byte readByte() {
		return source.readByte();
	}

	public long readLong() {
		return source.readLong();
	}

	/** readUUID: two longs **/
	public UUID m_130259_() {
		return new UUID(source.readLong(), source.readLong());
	}

	/** readUtf: a VarInt length, then UTF-8 **/
	public String m_130277_() {
		// Minecraft's readUtf caps the length and throws on longer strings; this stub reads any
		// length.
		int length = readVarInt();
		String text = source.toString(source.readerIndex(), length, StandardCharsets.UTF_8);
		source.skipBytes(length);
		return text;
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		source.writeBoolean(value);
		return this;
	}

	public FriendlyByteBuf writeByte(int value) {
		source.writeByte(value);
		return this;
	}

	public FriendlyByteBuf writeLong(long value) {
		source.writeLong(value);
		return this;
	}

	/** writeUUID **/
	public FriendlyByteBuf m_130077_(UUID uuid) {
		source.writeLong(uuid.getMostSignificantBits());
		source.writeLong(uuid.getLeastSignificantBits());
		return this;
	}

	/** writeUtf **/
	public FriendlyByteBuf m_130070_(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		writeVarInt(bytes.length);
		source.writeBytes(bytes);
		return this;
	}

	// VarInt: seven bits a byte, lowest first, the high bit set while more follow
	private int readVarInt() {
		int value = 0;
		int shift = 0;
		byte part;
		// Minecraft throws after five bytes, but this loop has no such limit.
		do {
			part = source.readByte();
			value |= (part & 0x7F) << shift;
			shift += 7;
		} while ((part & 0x80) != 0);
		return value;
	}

	private void writeVarInt(int value) {
		while ((value & ~0x7F) != 0) {
			source.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		source.writeByte(value);
	}
}
