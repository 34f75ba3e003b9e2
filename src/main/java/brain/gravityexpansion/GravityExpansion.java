/*
 * Holds the mod's one network channel, gravityexpansion:main, whose client and server version
 * checks both test for equality with PROTOCOL_VERSION, "1".
 */
package brain.gravityexpansion;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class GravityExpansion {

	private static final String PROTOCOL_VERSION = "1";

	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("gravityexpansion", "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
}
