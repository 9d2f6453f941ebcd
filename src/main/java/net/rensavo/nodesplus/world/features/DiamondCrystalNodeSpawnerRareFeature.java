/*
 * Places the nodes_plus:diamond_crystal_node template, the same template id used by
 * DiamondCrystalNodeSpawnerCommonFeature, at random depths during world generation. A call
 * continues only in the level whose dimension key matches one fixed key, and only after the
 * template has been loaded and cached in the instance. It then makes 16 attempts over the 16 by 16
 * area from the context origin. An attempt places the template only if the probed block is a
 * listed host and DiamondCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure accepts the
 * position above it. Each success is followed by NodeOnStructureInstanceGeneratedProcedure on that
 * position.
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
import net.rensavo.nodesplus.procedures.DiamondCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure;
import net.rensavo.nodesplus.procedures.NodeOnStructureInstanceGeneratedProcedure;

public class DiamondCrystalNodeSpawnerRareFeature extends Feature<NoneFeatureConfiguration> {
	public static final DiamondCrystalNodeSpawnerRareFeature FEATURE = (DiamondCrystalNodeSpawnerRareFeature) new DiamondCrystalNodeSpawnerRareFeature().setRegistryName("nodes_plus:diamond_crystal_node_spawner_rare");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	/**
	 * No biome set is given; the field is null.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Host blocks: the probed block must match one of these four by Block identity.
	 */
	private final List<Block> base_blocks = List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_);
	private StructureTemplate template = null;

	public DiamondCrystalNodeSpawnerRareFeature() {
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
		// The load runs only while the cache is empty, so a missing template is looked up again on
		// every call and the method returns false each time.
		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "diamond_crystal_node"));
		if (this.template == null)
			return false;
		// 1..1000000 is always at most 1000000, so this gate never rejects a call.
		if (context.m_159776_().nextInt(1000000) + 1 <= 1000000) {
			boolean anyPlaced = false;
			// Always 16, because nextInt(1) can only return 0.
			int count = context.m_159776_().nextInt(1) + 16;
			for (int a = 0; a < count; a++) {
				int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);
				// The depth is the distance of a random value in 0..height-1 from 24; for example,
				// a height of 40 gives 0..39, then -24..15, then after abs 0..24. Math.max(1, j)
				// avoids a non-positive bound for nextInt when the surface height is 0 or below.
				j = Math.abs(context.m_159776_().nextInt(Math.max(1, j)) - 24);
				if (this.base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_())) {
					BlockPos spawnTo = new BlockPos(i, j + 1, k);
					WorldGenLevel world = context.m_159774_();
					int x = spawnTo.m_123341_();
					int y = spawnTo.m_123342_();
					int z = spawnTo.m_123343_();
					// The extra condition sees the spawn position, one block above the host, not
					// the host block itself.
					if (DiamondCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure.execute(context.m_159774_(), spawnTo.m_123341_(), spawnTo.m_123342_(), spawnTo.m_123343_())) {
						if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo,
								new StructurePlaceSettings()
										.m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
										.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)])
										.m_74390_(context.m_159776_())
										.m_74383_(BlockIgnoreProcessor.f_74046_)
										.m_74392_(false),
								context.m_159776_(), 2)) {
							// Receives the spawn position captured before placement.
							NodeOnStructureInstanceGeneratedProcedure.execute( world, x, y, z);
							anyPlaced = true;
						}
					}
				}
			}
			// Reports whether any of the 16 attempts placed the template.
			return anyPlaced;
		}
		return false;
	}
}
