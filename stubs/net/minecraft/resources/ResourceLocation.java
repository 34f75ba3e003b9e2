// Stand-in for Minecraft's ResourceLocation, which can't be had here: a namespaced name.
package net.minecraft.resources;

public class ResourceLocation {

	private final String namespace;
	private final String path;

	public ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}
}
