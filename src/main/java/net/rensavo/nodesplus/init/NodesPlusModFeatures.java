/*
 * Builds one ordered table of node spawner features as the class loads, pairing each feature with
 * the biome names it may appear in and its configured form. Two handlers then read that table. On
 * the mod event bus the bare features are registered. On the Forge event bus each loading biome
 * gets the configured features whose biome set names it, plus every configured feature whose set
 * is null. The static block fills the map before either handler reads it, because the nested
 * handler's access to REGISTRY first runs the outer class initializer. Every entry uses the same
 * generation stage.
 */
package net.rensavo.nodesplus.init;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.nodesplus.world.features.AcaciaWoodNodeSpawnerFeature;
import net.rensavo.nodesplus.world.features.AmethystCrystalNodeSpawnerCommonFeature;
import net.rensavo.nodesplus.world.features.AmethystCrystalNodeSpawnerRareFeature;
import net.rensavo.nodesplus.world.features.BirchWoodNodeSpawnerFeature;
import net.rensavo.nodesplus.world.features.CoalMineralNodeSpawnerCommonFeature;
import net.rensavo.nodesplus.world.features.CoalMineralNodeSpawnerRareFeature;
import net.rensavo.nodesplus.world.features.CopperMineralNodeSpawnerCommonFeature;
import net.rensavo.nodesplus.world.features.CopperMineralNodeSpawnerRareFeature;
import net.rensavo.nodesplus.world.features.CrimsonWoodNodeSpawner0Feature;
import net.rensavo.nodesplus.world.features.CrimsonWoodNodeSpawner10Feature;
import net.rensavo.nodesplus.world.features.CrimsonWoodNodeSpawner11Feature;
import net.rensavo.nodesplus.world.features.CrimsonWoodNodeSpawner12Feature;
import net.rensavo.nodesplus.world.features.CrimsonWoodNodeSpawner13Feature;
import net.rensavo.nodesplus.world.features.CrimsonWoodNodeSpawner14Feature;
import net.rensavo.nodesplus.world.features.CrimsonWoodNodeSpawner1Feature;
import net.rensavo.nodesplus.world.features.CrimsonWoodNodeSpawner2Feature;
import net.rensavo.nodesplus.world.features.CrimsonWoodNodeSpawner3Feature;
import net.rensavo.nodesplus.world.features.CrimsonWoodNodeSpawner4Feature;
import net.rensavo.nodesplus.world.features.DarkOakWoodNodeSpawnerFeature;
import net.rensavo.nodesplus.world.features.DiamondCrystalNodeSpawnerCommonFeature;
import net.rensavo.nodesplus.world.features.DiamondCrystalNodeSpawnerRareFeature;
import net.rensavo.nodesplus.world.features.EmeraldCrystalNodeSpawnerCommonFeature;
import net.rensavo.nodesplus.world.features.EmeraldCrystalNodeSpawnerRareFeature;
import net.rensavo.nodesplus.world.features.GlowstoneCrystalNodeSpawnerCommon0Feature;
import net.rensavo.nodesplus.world.features.GlowstoneCrystalNodeSpawnerCommon1Feature;
import net.rensavo.nodesplus.world.features.GlowstoneCrystalNodeSpawnerCommon2Feature;
import net.rensavo.nodesplus.world.features.GlowstoneCrystalNodeSpawnerRare1Feature;
import net.rensavo.nodesplus.world.features.GlowstoneCrystalNodeSpawnerRare2Feature;
import net.rensavo.nodesplus.world.features.GlowstoneCrystalNodeSpawnerRare3Feature;
import net.rensavo.nodesplus.world.features.GlowstoneCrystalNodeSpawnerRare4Feature;
import net.rensavo.nodesplus.world.features.GlowstoneCrystalNodeSpawnerRare5Feature;
import net.rensavo.nodesplus.world.features.GoldMineralNodeSpawnerCommonFeature;
import net.rensavo.nodesplus.world.features.GoldMineralNodeSpawnerRareFeature;
import net.rensavo.nodesplus.world.features.IronMineralNodeSpawnerCommonFeature;
import net.rensavo.nodesplus.world.features.IronMineralNodeSpawnerRareFeature;
import net.rensavo.nodesplus.world.features.JungleWoodNodeSpawnerFeature;
import net.rensavo.nodesplus.world.features.LapisCrystalNodeSpawnerCommonFeature;
import net.rensavo.nodesplus.world.features.LapisCrystalNodeSpawnerRareFeature;
import net.rensavo.nodesplus.world.features.OakWoodNodeSpawnerFeature;
import net.rensavo.nodesplus.world.features.QuartzCrystalNodeSpawnerCommon0Feature;
import net.rensavo.nodesplus.world.features.QuartzCrystalNodeSpawnerRare0Feature;
import net.rensavo.nodesplus.world.features.RedstoneCrystalNodeSpawnerCommonFeature;
import net.rensavo.nodesplus.world.features.RedstoneCrystalNodeSpawnerRareFeature;
import net.rensavo.nodesplus.world.features.SpruceWoodNodeSpawnerFeature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner0Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner10Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner11Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner12Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner13Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner14Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner1Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner2Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner3Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner4Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner5Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner6Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner7Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner8Feature;
import net.rensavo.nodesplus.world.features.WarpedWoodNodeSpawner9Feature;

/**
 * Registers the node spawner features and adds them to the biomes they generate in.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NodesPlusModFeatures {
	/**
	 * Keyed by the feature object, so registering one feature twice keeps a single entry: the
	 * later call replaces its biomes and configured feature, but the key keeps its first position.
	 * LinkedHashMap keeps insertion order, and that order is used both when features are handed to
	 * the registry and when they are appended to a biome's stage list.
	 */
	private static final Map<Feature<?>, FeatureRegistration> REGISTRY = new LinkedHashMap<>();
	static {
		// Each line reads the FEATURE, GENERATE_BIOMES and CONFIGURED_FEATURE fields of one
		// feature class, which loads that class if it is not loaded yet. A feature class with no
		// line here is never registered and never placed in a biome. The 59 lines follow the
		// alphabetical order of the class names, which is why numbered variants run 0, 10 to 14,
		// then 1 to 4.
		register(AcaciaWoodNodeSpawnerFeature.FEATURE, AcaciaWoodNodeSpawnerFeature.GENERATE_BIOMES, AcaciaWoodNodeSpawnerFeature.CONFIGURED_FEATURE);
		// Common and rare variants of one node are separate features, each with its own biome set
		// and configured form, so each one is matched to biomes on its own.
		register(AmethystCrystalNodeSpawnerCommonFeature.FEATURE, AmethystCrystalNodeSpawnerCommonFeature.GENERATE_BIOMES, AmethystCrystalNodeSpawnerCommonFeature.CONFIGURED_FEATURE);
		register(AmethystCrystalNodeSpawnerRareFeature.FEATURE, AmethystCrystalNodeSpawnerRareFeature.GENERATE_BIOMES, AmethystCrystalNodeSpawnerRareFeature.CONFIGURED_FEATURE);
		register(BirchWoodNodeSpawnerFeature.FEATURE, BirchWoodNodeSpawnerFeature.GENERATE_BIOMES, BirchWoodNodeSpawnerFeature.CONFIGURED_FEATURE);
		register(CoalMineralNodeSpawnerCommonFeature.FEATURE, CoalMineralNodeSpawnerCommonFeature.GENERATE_BIOMES, CoalMineralNodeSpawnerCommonFeature.CONFIGURED_FEATURE);
		register(CoalMineralNodeSpawnerRareFeature.FEATURE, CoalMineralNodeSpawnerRareFeature.GENERATE_BIOMES, CoalMineralNodeSpawnerRareFeature.CONFIGURED_FEATURE);
		register(CopperMineralNodeSpawnerCommonFeature.FEATURE, CopperMineralNodeSpawnerCommonFeature.GENERATE_BIOMES, CopperMineralNodeSpawnerCommonFeature.CONFIGURED_FEATURE);
		register(CopperMineralNodeSpawnerRareFeature.FEATURE, CopperMineralNodeSpawnerRareFeature.GENERATE_BIOMES, CopperMineralNodeSpawnerRareFeature.CONFIGURED_FEATURE);
		register(CrimsonWoodNodeSpawner0Feature.FEATURE, CrimsonWoodNodeSpawner0Feature.GENERATE_BIOMES, CrimsonWoodNodeSpawner0Feature.CONFIGURED_FEATURE);
		register(CrimsonWoodNodeSpawner10Feature.FEATURE, CrimsonWoodNodeSpawner10Feature.GENERATE_BIOMES, CrimsonWoodNodeSpawner10Feature.CONFIGURED_FEATURE);
		register(CrimsonWoodNodeSpawner11Feature.FEATURE, CrimsonWoodNodeSpawner11Feature.GENERATE_BIOMES, CrimsonWoodNodeSpawner11Feature.CONFIGURED_FEATURE);
		register(CrimsonWoodNodeSpawner12Feature.FEATURE, CrimsonWoodNodeSpawner12Feature.GENERATE_BIOMES, CrimsonWoodNodeSpawner12Feature.CONFIGURED_FEATURE);
		register(CrimsonWoodNodeSpawner13Feature.FEATURE, CrimsonWoodNodeSpawner13Feature.GENERATE_BIOMES, CrimsonWoodNodeSpawner13Feature.CONFIGURED_FEATURE);
		register(CrimsonWoodNodeSpawner14Feature.FEATURE, CrimsonWoodNodeSpawner14Feature.GENERATE_BIOMES, CrimsonWoodNodeSpawner14Feature.CONFIGURED_FEATURE);
		register(CrimsonWoodNodeSpawner1Feature.FEATURE, CrimsonWoodNodeSpawner1Feature.GENERATE_BIOMES, CrimsonWoodNodeSpawner1Feature.CONFIGURED_FEATURE);
		register(CrimsonWoodNodeSpawner2Feature.FEATURE, CrimsonWoodNodeSpawner2Feature.GENERATE_BIOMES, CrimsonWoodNodeSpawner2Feature.CONFIGURED_FEATURE);
		register(CrimsonWoodNodeSpawner3Feature.FEATURE, CrimsonWoodNodeSpawner3Feature.GENERATE_BIOMES, CrimsonWoodNodeSpawner3Feature.CONFIGURED_FEATURE);
		register(CrimsonWoodNodeSpawner4Feature.FEATURE, CrimsonWoodNodeSpawner4Feature.GENERATE_BIOMES, CrimsonWoodNodeSpawner4Feature.CONFIGURED_FEATURE);
		register(DarkOakWoodNodeSpawnerFeature.FEATURE, DarkOakWoodNodeSpawnerFeature.GENERATE_BIOMES, DarkOakWoodNodeSpawnerFeature.CONFIGURED_FEATURE);
		register(DiamondCrystalNodeSpawnerCommonFeature.FEATURE, DiamondCrystalNodeSpawnerCommonFeature.GENERATE_BIOMES, DiamondCrystalNodeSpawnerCommonFeature.CONFIGURED_FEATURE);
		register(DiamondCrystalNodeSpawnerRareFeature.FEATURE, DiamondCrystalNodeSpawnerRareFeature.GENERATE_BIOMES, DiamondCrystalNodeSpawnerRareFeature.CONFIGURED_FEATURE);
		register(EmeraldCrystalNodeSpawnerCommonFeature.FEATURE, EmeraldCrystalNodeSpawnerCommonFeature.GENERATE_BIOMES, EmeraldCrystalNodeSpawnerCommonFeature.CONFIGURED_FEATURE);
		register(EmeraldCrystalNodeSpawnerRareFeature.FEATURE, EmeraldCrystalNodeSpawnerRareFeature.GENERATE_BIOMES, EmeraldCrystalNodeSpawnerRareFeature.CONFIGURED_FEATURE);
		register(GlowstoneCrystalNodeSpawnerCommon0Feature.FEATURE, GlowstoneCrystalNodeSpawnerCommon0Feature.GENERATE_BIOMES, GlowstoneCrystalNodeSpawnerCommon0Feature.CONFIGURED_FEATURE);
		register(GlowstoneCrystalNodeSpawnerCommon1Feature.FEATURE, GlowstoneCrystalNodeSpawnerCommon1Feature.GENERATE_BIOMES, GlowstoneCrystalNodeSpawnerCommon1Feature.CONFIGURED_FEATURE);
		register(GlowstoneCrystalNodeSpawnerCommon2Feature.FEATURE, GlowstoneCrystalNodeSpawnerCommon2Feature.GENERATE_BIOMES, GlowstoneCrystalNodeSpawnerCommon2Feature.CONFIGURED_FEATURE);
		register(GlowstoneCrystalNodeSpawnerRare1Feature.FEATURE, GlowstoneCrystalNodeSpawnerRare1Feature.GENERATE_BIOMES, GlowstoneCrystalNodeSpawnerRare1Feature.CONFIGURED_FEATURE);
		register(GlowstoneCrystalNodeSpawnerRare2Feature.FEATURE, GlowstoneCrystalNodeSpawnerRare2Feature.GENERATE_BIOMES, GlowstoneCrystalNodeSpawnerRare2Feature.CONFIGURED_FEATURE);
		register(GlowstoneCrystalNodeSpawnerRare3Feature.FEATURE, GlowstoneCrystalNodeSpawnerRare3Feature.GENERATE_BIOMES, GlowstoneCrystalNodeSpawnerRare3Feature.CONFIGURED_FEATURE);
		register(GlowstoneCrystalNodeSpawnerRare4Feature.FEATURE, GlowstoneCrystalNodeSpawnerRare4Feature.GENERATE_BIOMES, GlowstoneCrystalNodeSpawnerRare4Feature.CONFIGURED_FEATURE);
		register(GlowstoneCrystalNodeSpawnerRare5Feature.FEATURE, GlowstoneCrystalNodeSpawnerRare5Feature.GENERATE_BIOMES, GlowstoneCrystalNodeSpawnerRare5Feature.CONFIGURED_FEATURE);
		register(GoldMineralNodeSpawnerCommonFeature.FEATURE, GoldMineralNodeSpawnerCommonFeature.GENERATE_BIOMES, GoldMineralNodeSpawnerCommonFeature.CONFIGURED_FEATURE);
		register(GoldMineralNodeSpawnerRareFeature.FEATURE, GoldMineralNodeSpawnerRareFeature.GENERATE_BIOMES, GoldMineralNodeSpawnerRareFeature.CONFIGURED_FEATURE);
		register(IronMineralNodeSpawnerCommonFeature.FEATURE, IronMineralNodeSpawnerCommonFeature.GENERATE_BIOMES, IronMineralNodeSpawnerCommonFeature.CONFIGURED_FEATURE);
		register(IronMineralNodeSpawnerRareFeature.FEATURE, IronMineralNodeSpawnerRareFeature.GENERATE_BIOMES, IronMineralNodeSpawnerRareFeature.CONFIGURED_FEATURE);
		register(JungleWoodNodeSpawnerFeature.FEATURE, JungleWoodNodeSpawnerFeature.GENERATE_BIOMES, JungleWoodNodeSpawnerFeature.CONFIGURED_FEATURE);
		register(LapisCrystalNodeSpawnerCommonFeature.FEATURE, LapisCrystalNodeSpawnerCommonFeature.GENERATE_BIOMES, LapisCrystalNodeSpawnerCommonFeature.CONFIGURED_FEATURE);
		register(LapisCrystalNodeSpawnerRareFeature.FEATURE, LapisCrystalNodeSpawnerRareFeature.GENERATE_BIOMES, LapisCrystalNodeSpawnerRareFeature.CONFIGURED_FEATURE);
		register(OakWoodNodeSpawnerFeature.FEATURE, OakWoodNodeSpawnerFeature.GENERATE_BIOMES, OakWoodNodeSpawnerFeature.CONFIGURED_FEATURE);
		register(QuartzCrystalNodeSpawnerCommon0Feature.FEATURE, QuartzCrystalNodeSpawnerCommon0Feature.GENERATE_BIOMES, QuartzCrystalNodeSpawnerCommon0Feature.CONFIGURED_FEATURE);
		register(QuartzCrystalNodeSpawnerRare0Feature.FEATURE, QuartzCrystalNodeSpawnerRare0Feature.GENERATE_BIOMES, QuartzCrystalNodeSpawnerRare0Feature.CONFIGURED_FEATURE);
		register(RedstoneCrystalNodeSpawnerCommonFeature.FEATURE, RedstoneCrystalNodeSpawnerCommonFeature.GENERATE_BIOMES, RedstoneCrystalNodeSpawnerCommonFeature.CONFIGURED_FEATURE);
		register(RedstoneCrystalNodeSpawnerRareFeature.FEATURE, RedstoneCrystalNodeSpawnerRareFeature.GENERATE_BIOMES, RedstoneCrystalNodeSpawnerRareFeature.CONFIGURED_FEATURE);
		register(SpruceWoodNodeSpawnerFeature.FEATURE, SpruceWoodNodeSpawnerFeature.GENERATE_BIOMES, SpruceWoodNodeSpawnerFeature.CONFIGURED_FEATURE);
		// The fifteen warped lines close the table, so these features are registered last and
		// appended last to each matching biome's stage list.
		register(WarpedWoodNodeSpawner0Feature.FEATURE, WarpedWoodNodeSpawner0Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner0Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner10Feature.FEATURE, WarpedWoodNodeSpawner10Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner10Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner11Feature.FEATURE, WarpedWoodNodeSpawner11Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner11Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner12Feature.FEATURE, WarpedWoodNodeSpawner12Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner12Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner13Feature.FEATURE, WarpedWoodNodeSpawner13Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner13Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner14Feature.FEATURE, WarpedWoodNodeSpawner14Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner14Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner1Feature.FEATURE, WarpedWoodNodeSpawner1Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner1Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner2Feature.FEATURE, WarpedWoodNodeSpawner2Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner2Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner3Feature.FEATURE, WarpedWoodNodeSpawner3Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner3Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner4Feature.FEATURE, WarpedWoodNodeSpawner4Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner4Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner5Feature.FEATURE, WarpedWoodNodeSpawner5Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner5Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner6Feature.FEATURE, WarpedWoodNodeSpawner6Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner6Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner7Feature.FEATURE, WarpedWoodNodeSpawner7Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner7Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner8Feature.FEATURE, WarpedWoodNodeSpawner8Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner8Feature.CONFIGURED_FEATURE);
		register(WarpedWoodNodeSpawner9Feature.FEATURE, WarpedWoodNodeSpawner9Feature.GENERATE_BIOMES, WarpedWoodNodeSpawner9Feature.CONFIGURED_FEATURE);
	}

	/**
	 * Wraps the three values in a FeatureRegistration under the feature key. A null biome set is
	 * accepted here, and addFeatureToBiomes treats it as matching every biome.
	 */
	private static void register(Feature<?> feature, Set<ResourceLocation> biomes, ConfiguredFeature<?, ?> configuredFeature) {
		// The stage is fixed at this point, so every entry in the table generates in
		// SURFACE_STRUCTURES and no caller can choose another stage.
		REGISTRY.put(feature, new FeatureRegistration(GenerationStep.Decoration.SURFACE_STRUCTURES, biomes, configuredFeature));
	}

	/**
	 * Receives only the Register event for Feature types, because the generic parameter filters
	 * the event on the mod bus named by the class annotation.
	 */
	@SubscribeEvent
	public static void registerFeature(RegistryEvent.Register<Feature<?>> event) {
		// Passes only the map's keys; the biome sets and configured features stay in the map for
		// the biome handler. Keys go over in insertion order, and toArray with an empty Feature
		// array returns an array sized to the map, 59 entries here.
		event.getRegistry().registerAll(REGISTRY.keySet().toArray(new Feature[0]));
	}

	/**
	 * No bus is named, so this nested class subscribes on the Forge event bus, where biome loading
	 * events are posted, while the outer class stays on the mod bus.
	 */
	@Mod.EventBusSubscriber
	private static class ForgeBusEvents {
		/**
		 * Called once for each biome as it loads. It only appends to the event's generation
		 * settings and never removes anything, so features already placed in the same stage stay
		 * where they are.
		 */
		@SubscribeEvent
		public static void addFeatureToBiomes(BiomeLoadingEvent event) {
			// Walks the registrations in insertion order. For a single biome, the matching
			// configured features therefore land in that stage's list in the order the static
			// block lists them.
			for (FeatureRegistration registration : REGISTRY.values()) {
				// A null set matches every biome; otherwise the set must contain the biome's name.
				// Example: an entry whose set holds one biome name is appended when that biome
				// loads and skipped for all others, and an empty set matches none. The list takes
				// a supplier, so the lambda returns the configured feature stored in the
				// registration each time it is called.
				if (registration.biomes() == null || registration.biomes().contains(event.getName()))
					event.getGeneration().getFeatures(registration.stage()).add(() -> registration.configuredFeature());
			}
		}
	}

	/**
	 * Holds one table entry: the generation stage, the biome names to match (null meaning all),
	 * and the configured feature appended to the matching biomes. As a record, it generates the
	 * stage(), biomes() and configuredFeature() accessors that addFeatureToBiomes calls from its
	 * component names.
	 */
	private static record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes, ConfiguredFeature<?, ?> configuredFeature) {
	}
}
