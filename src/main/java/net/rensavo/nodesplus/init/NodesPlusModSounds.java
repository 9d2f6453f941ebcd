package net.rensavo.nodesplus.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NodesPlusModSounds {
	// Declared above the sound field, which fills it as the class loads.
	private static final List<SoundEvent> REGISTRY = new ArrayList<>();
	// Played by FullMoonDangerScriptProcedure as nodes_plus:cursed_node.
	public static final SoundEvent CURSED_NODE = register(
			new SoundEvent(new ResourceLocation("nodes_plus", "cursed_node")).setRegistryName("cursed_node"));

	// Queues the sound for the registry event and returns it unchanged.
	private static SoundEvent register(SoundEvent sound) {
		REGISTRY.add(sound);
		return sound;
	}

	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		event.getRegistry().registerAll(REGISTRY.toArray(new SoundEvent[0]));
	}
}
