// Stand-in for Minecraft's ResourceLocation, which can't be had here: a namespaced name, which nothing here reads.
package net.minecraft.resources;

public class ResourceLocation {

	/**
	 * Both arguments are ignored; Minecraft's checks them and throws on invalid characters.
	 */
	public ResourceLocation(String namespace, String path) {
	}
}
