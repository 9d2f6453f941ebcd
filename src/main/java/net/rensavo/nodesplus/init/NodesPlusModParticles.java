/*
 * Creates one particle type per node kind as a static field. Each field passes through register,
 * which also queues it in a list as the class loads. When the mod bus posts the particle type
 * registry event, the whole list is registered in one call. Code that spawns these particles uses
 * the fields directly, since they are the same objects that get registered. There are 19: eight
 * wood, seven crystal and four mineral.
 */
package net.rensavo.nodesplus.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registry events are posted on the mod bus, so registerParticles only receives its event because
 * this annotation names that bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NodesPlusModParticles {
	// Declared above the particle fields, which fill it as the class loads.
	private static final List<ParticleType<?>> REGISTRY = new ArrayList<>();
	// One particle per node kind, read by the client display procedures.
	public static final SimpleParticleType OAK_WOOD_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("oak_wood_node_particle"));
	/**
	 * Every field follows this pattern. The cast is needed because setRegistryName returns the
	 * registry's general particle type rather than SimpleParticleType. The name carries no
	 * namespace, so Forge fills in the namespace of the mod being loaded.
	 */
	public static final SimpleParticleType SPRUCE_WOOD_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("spruce_wood_node_particle"));
	public static final SimpleParticleType BIRCH_WOOD_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("birch_wood_node_particle"));
	public static final SimpleParticleType JUNGLE_WOOD_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("jungle_wood_node_particle"));
	public static final SimpleParticleType ACACIA_WOOD_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("acacia_wood_node_particle"));
	public static final SimpleParticleType DARK_OAK_WOOD_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("dark_oak_wood_node_particle"));
	public static final SimpleParticleType CRIMSON_WOOD_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("crimson_wood_node_particle"));
	public static final SimpleParticleType WARPED_WOOD_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("warped_wood_node_particle"));
	/**
	 * Crystal particles start here, after the eight wood ones. Field order is also the order in
	 * which particles enter the list and the registry.
	 */
	public static final SimpleParticleType AMETHYST_CRYSTAL_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("amethyst_crystal_node_particle"));
	public static final SimpleParticleType DIAMOND_CRYSTAL_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("diamond_crystal_node_particle"));
	public static final SimpleParticleType EMERALD_CRYSTAL_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("emerald_crystal_node_particle"));
	public static final SimpleParticleType GLOWSTONE_CRYSTAL_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("glowstone_crystal_node_particle"));
	public static final SimpleParticleType LAPIS_CRYSTAL_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("lapis_crystal_node_particle"));
	public static final SimpleParticleType QUARTZ_CRYSTAL_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("quartz_crystal_node_particle"));
	public static final SimpleParticleType REDSTONE_CRYSTAL_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("redstone_crystal_node_particle"));
	public static final SimpleParticleType COAL_MINERAL_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("coal_mineral_node_particle"));
	public static final SimpleParticleType COPPER_MINERAL_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("copper_mineral_node_particle"));
	public static final SimpleParticleType GOLD_MINERAL_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("gold_mineral_node_particle"));
	public static final SimpleParticleType IRON_MINERAL_NODE_PARTICLE = register(
			(SimpleParticleType) new SimpleParticleType(false).setRegistryName("iron_mineral_node_particle"));

	// Queues the particle for the registry event and returns it unchanged.
	private static SimpleParticleType register(SimpleParticleType particle) {
		// Runs inside each field's initializer, so the list ends up with one entry per field in
		// declaration order.
		REGISTRY.add(particle);
		return particle;
	}

	@SubscribeEvent
	public static void registerParticles(RegistryEvent.Register<ParticleType<?>> event) {
		// Registers all 19 queued particles in one call, in declaration order. The typed empty
		// array lets toArray build a ParticleType array of the list's size.
		event.getRegistry().registerAll(REGISTRY.toArray(new ParticleType[0]));
	}
}
