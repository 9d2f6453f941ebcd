// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeGenerationSettingsBuilder;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * A biome by name. Its features are gathered the first time they are asked for, by posting one
 * BiomeLoadingEvent on the FORGE bus, and kept from then on.
 */
public class Biome extends ForgeRegistryEntry<Biome> {
	private static final Map<ResourceLocation, Biome> BIOMES = new HashMap<>();
	public static final Biome PLAINS = of(new ResourceLocation("plains"));

	private Map<GenerationStep.Decoration, List<ConfiguredFeature<?, ?>>> features;

	private Biome() {
	}

	/** The one biome of that name. */
	public static Biome of(ResourceLocation name) {
		return BIOMES.computeIfAbsent(name, n -> new Biome().setRegistryName(n));
	}

	/** The biome's features by decoration step, the steps in the order a chunk runs them. */
	public Map<GenerationStep.Decoration, List<ConfiguredFeature<?, ?>>> getFeatures() {
		if (features == null) {
			BiomeGenerationSettingsBuilder generation = new BiomeGenerationSettingsBuilder();
			MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(getRegistryName(), generation));
			Map<GenerationStep.Decoration, List<ConfiguredFeature<?, ?>>> byStep = new EnumMap<>(GenerationStep.Decoration.class);
			for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) {
				List<ConfiguredFeature<?, ?>> list = new ArrayList<>();
				for (Supplier<ConfiguredFeature<?, ?>> supplier : generation.getFeatures(step))
					list.add(supplier.get());
				byStep.put(step, Collections.unmodifiableList(list));
			}
			features = Collections.unmodifiableMap(byStep);
		}
		return features;
	}

	@Override
	public String toString() {
		return "Biome{" + getRegistryName() + "}";
	}
}
