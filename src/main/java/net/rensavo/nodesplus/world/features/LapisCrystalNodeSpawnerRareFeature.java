/*
 * Spreads the nodes_plus:lapis_crystal_node structure template through the dimension keyed
 * Level.f_46428_ during world generation. The overridden method exits early in any other
 * dimension, or when the template cannot be found, and caches the template after the first
 * successful lookup. It then tries 16 positions: a random column in the 16 by 16 area at the
 * context origin, with a y drawn from that column's heightmap value. The template goes one block
 * above any position whose block is in base_blocks, provided this file's own condition procedure
 * agrees. Every success then runs the shared node-generated procedure.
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
import net.rensavo.nodesplus.procedures.LapisCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure;
import net.rensavo.nodesplus.procedures.NodeOnStructureInstanceGeneratedProcedure;

public class LapisCrystalNodeSpawnerRareFeature extends Feature<NoneFeatureConfiguration> {
	/**
	 * Shared instance, so the template cached on it serves every later call through FEATURE.
	 */
	public static final LapisCrystalNodeSpawnerRareFeature FEATURE = (LapisCrystalNodeSpawnerRareFeature)new LapisCrystalNodeSpawnerRareFeature().setRegistryName("nodes_plus:lapis_crystal_node_spawner_rare");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	/**
	 * Null here, and not read anywhere in this class.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Four accepted ground blocks, checked with List.contains at each candidate position.
	 */
	private final List<Block> base_blocks = List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_);
	/**
	 * Cached template. A null result from the lookup leaves it null, so the next call looks it up
	 * again.
	 */
	private StructureTemplate template = null;

	public LapisCrystalNodeSpawnerRareFeature() {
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
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "lapis_crystal_node"));
		if (this.template == null)
			return false;
		// The left side runs from 1 to 1000000, so the test cannot fail, but it still takes one
		// random value.
		if (context.m_159776_().nextInt(1000000) + 1 <= 1000000) {
			boolean anyPlaced = false;
			// nextInt(1) is always 0, so exactly 16 attempts are made.
			int count = context.m_159776_().nextInt(1) + 16;
			for (int a = 0; a < count; a++) {
				int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);
				// Draws a y below the heightmap height and reflects it around 24. Height 80 with a
				// draw of 5 gives 19, and with a draw of 60 gives 36. Math.max(1, j) prevents an
				// invalid bound of zero or less for nextInt.
				j = Math.abs(context.m_159776_().nextInt(Math.max(1, j)) - 24);
				if (this.base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_())) {
					BlockPos spawnTo = new BlockPos(i, j + 1, k);
					WorldGenLevel world = context.m_159774_();
					int x = spawnTo.m_123341_();
					int y = spawnTo.m_123342_();
					int z = spawnTo.m_123343_();
					// Short-circuit order: the condition procedure is asked first, and the mirror
					// (first two Mirror values) and rotation (first three Rotation values) are
					// only drawn when it passes.
					if (LapisCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure.execute(world, x, y, z) && this.template
							.m_74536_(context.m_159774_(), spawnTo, spawnTo, (new StructurePlaceSettings())
								.m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
								.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)])
								.m_74390_(context.m_159776_()).m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false),
								context.m_159776_(), 2)) {
						NodeOnStructureInstanceGeneratedProcedure.execute(world, x, y, z);
						anyPlaced = true;
					}
				}
			}
			// Reports whether any attempt succeeded, not how many did.
			return anyPlaced;
		}
		return false;
	}
}
