/*
 * Places the nodes_plus:emerald_crystal_node structure template during world generation, and only
 * in one fixed dimension. Each call first checks the dimension, then loads and caches the
 * template. It then makes sixteen attempts at random spots in the 16 by 16 area that starts at the
 * context origin. An attempt places the template only when a listed base block sits under the spot
 * and an outside condition procedure accepts the spot. Each successful placement runs a follow-up
 * procedure at that spot, and the call returns true if any attempt placed the template.
 */
package net.rensavo.nodesplus.world.features;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.rensavo.nodesplus.procedures.EmeraldCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure;
import net.rensavo.nodesplus.procedures.NodeOnStructureInstanceGeneratedProcedure;

public class EmeraldCrystalNodeSpawnerRareFeature extends Feature<NoneFeatureConfiguration> {
	public static final EmeraldCrystalNodeSpawnerRareFeature FEATURE = (EmeraldCrystalNodeSpawnerRareFeature) new EmeraldCrystalNodeSpawnerRareFeature().setRegistryName("nodes_plus:emerald_crystal_node_spawner_rare");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	/**
	 * Six biome ids in the default namespace; no method of this class reads the set.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(
			new ResourceLocation("mountains"),
			new ResourceLocation("wooded_mountains"),
			new ResourceLocation("mountain_edge"),
			new ResourceLocation("stone_shore"),
			new ResourceLocation("modified_gravelly_mountains"),
			new ResourceLocation("gravelly_mountains"));
	/**
	 * An attempt continues only when the block under the chosen spot is one of these four, matched
	 * by Block identity through List.contains.
	 */
	private final List<Block> base_blocks = List.of(
			Blocks.f_50069_,
			Blocks.f_50122_,
			Blocks.f_50228_,
			Blocks.f_50334_);
	/**
	 * Set by the first lookup and reused by later calls on this instance; while the lookup returns
	 * null it stays null and the lookup is retried on the next call.
	 */
	private StructureTemplate template = null;

	public EmeraldCrystalNodeSpawnerRareFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;
		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();
		// The key is compared by reference, so only this one dimension passes; every other
		// dimension returns false before any template work.
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;
		if (!dimensionCriteria)
			return false;
		if (template == null) {
			template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "emerald_crystal_node"));
		}
		if (template == null)
			return false;
		// nextInt(1000000) yields 0 to 999999, so the sum is 1 to 1000000 and the test passes on
		// every call; the draw still advances the random source used below.
		if (context.m_159776_().nextInt(1000000) + 1 <= 1000000) {
			boolean anyPlaced = false;
			// nextInt(1) is always 0, so count is always 16.
			int count = context.m_159776_().nextInt(1) + 16;
			for (int l = 0; l < count; l++) {
				// i and k fall 0 to 15 blocks past the origin's x and z.
				int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);
				// A random depth below the ocean-floor height, folded by abs: with height 64,
				// nextInt gives 0..63, minus 24 gives -24..39, and abs gives 0..39; a height of 0
				// or less makes the bound 1, so nextInt returns 0 and j is 24.
				j = Math.abs(context.m_159776_().nextInt(Math.max(1, j)) - 24);
				boolean generate = false;
				if (base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_()))
					generate = true;
				if (!generate)
					continue;
				// The template origin is one block above the base block that was checked.
				BlockPos spawnTo = new BlockPos(i, j + 1, k);
				WorldGenLevel world = context.m_159774_();
				int x = spawnTo.m_123341_();
				int y = spawnTo.m_123342_();
				int z = spawnTo.m_123343_();
				// The condition procedure gets the final coordinates; a false result skips only
				// this attempt, and the loop goes on.
				if (!(EmeraldCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure.execute(world, x, y, z)))
					continue;
				// Mirror and rotation are chosen by index from the first two Mirror constants and
				// the first three Rotation constants, drawn from the context random. The value 2
				// is passed through as the flags for the block writes. The follow-up procedure
				// runs only when this call reports success.
				if (template.m_74536_(context.m_159774_(), spawnTo, spawnTo,
						new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)]).m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_()).m_74383_(BlockIgnoreProcessor.f_74046_)
								.m_74392_(false),
						context.m_159776_(), 2)) {
					NodeOnStructureInstanceGeneratedProcedure.execute(world, x, y, z);
					anyPlaced = true;
				}
			}
			// False only when all sixteen attempts were skipped or failed to place.
			return anyPlaced;
		}
		return false;
	}

}
