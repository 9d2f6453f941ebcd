/*
 * Places the nodes_plus:dark_oak_wood_node structure template during world generation as a feature
 * that takes no configuration. The placement method first requires the level's dimension key to
 * equal one fixed key, then loads and caches the template. On a one-in-four roll it tries 5 to 10
 * random columns in the 16 by 16 area starting at the context origin. A column is used only when
 * the block just beneath its heightmap surface is the listed base block, and each successful
 * placement is passed to NodeOnStructureInstanceGeneratedProcedure with the spawn coordinates.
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
import net.rensavo.nodesplus.procedures.NodeOnStructureInstanceGeneratedProcedure;

public class DarkOakWoodNodeSpawnerFeature extends Feature<NoneFeatureConfiguration> {
	/**
	 * Single shared instance registered under nodes_plus:dark_oak_wood_node_spawner;
	 * CONFIGURED_FEATURE below is built from it, so this field must be initialised first, which
	 * the declaration order ensures.
	 */
	public static final DarkOakWoodNodeSpawnerFeature FEATURE = (DarkOakWoodNodeSpawnerFeature) new DarkOakWoodNodeSpawnerFeature().setRegistryName("nodes_plus:dark_oak_wood_node_spawner");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	/**
	 * Biome ids this feature is associated with.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("dark_forest"), new ResourceLocation("dark_forest_hills"));
	/**
	 * A column is accepted only when the block under the surface is in this one-entry list; the
	 * check compares Block objects, so the block's state plays no part.
	 */
	private final List<Block> base_blocks = List.of(Blocks.f_50440_);
	/**
	 * Loaded lazily on the first placement call and reused afterwards; while the template cannot
	 * be found it stays null, the call returns false, and the next call tries the load again.
	 */
	private StructureTemplate template = null;

	public DarkOakWoodNodeSpawnerFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;
		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;
		if (!dimensionCriteria)
			return false;
		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "dark_oak_wood_node"));
		if (this.template == null)
			return false;
		// nextInt yields 0..999999, so the left side spans 1..1000000 and exactly 250000 of those
		// values pass: a 25% chance per call.
		if (context.m_159776_().nextInt(1000000) + 1 <= 250000) {
			boolean anyPlaced = false;
			// nextInt(6) gives 0..5, so each successful roll makes 5 to 10 attempts.
			int count = context.m_159776_().nextInt(6) + 5;
			for (int a = 0; a < count; a++) {
				int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);
				// Steps down from the heightmap value to the block below it, so the base check
				// looks at the surface block itself and spawnTo at j + 1 lands back on the
				// heightmap height.
				j--;
				if (this.base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_())) {
					BlockPos spawnTo = new BlockPos(i, j + 1, k);
					WorldGenLevel world = context.m_159774_();
					int x = spawnTo.m_123341_();
					int y = spawnTo.m_123342_();
					int z = spawnTo.m_123343_();
					// Mirror comes from the first two enum constants and rotation from the first
					// three; only a true result from the template placement counts as placed and
					// triggers the procedure.
					if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo,
							new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
									.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)])
									.m_74390_(context.m_159776_())
									.m_74383_(BlockIgnoreProcessor.f_74046_)
									.m_74392_(false),
							context.m_159776_(), 2)) {
						NodeOnStructureInstanceGeneratedProcedure.execute( world, x, y, z);
						anyPlaced = true;
					}
				}
			}
			// True if at least one attempt placed the template; false both for a failed roll and
			// for a run where every attempt missed.
			return anyPlaced;
		}
		return false;
	}
}
