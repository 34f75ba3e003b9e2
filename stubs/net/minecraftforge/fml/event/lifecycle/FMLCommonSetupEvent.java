// Stand-in for Forge's FMLCommonSetupEvent, which can't be had here: posted on the mod event bus once mods are built.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
