/*
 * Places copper_mineral_node templates at random heights in the level whose key is Level.f_46428_.
 * A call first checks the dimension and caches the template. It then runs 16 attempts, each
 * choosing a column in the 16 by 16 area from the context origin and a height from that column's
 * heightmap reading. An attempt needs a base_blocks block there and
 * CopperMineralNodeSpawnerRareAdditionalGenerationConditionProcedure to accept the spot above. The
 * template is then placed with a random mirror and rotation and
 * NodeOnStructureInstanceGeneratedProcedure runs at that spot.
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
import net.rensavo.nodesplus.procedures.CopperMineralNodeSpawnerRareAdditionalGenerationConditionProcedure;
import net.rensavo.nodesplus.procedures.NodeOnStructureInstanceGeneratedProcedure;

public class CopperMineralNodeSpawnerRareFeature extends Feature<NoneFeatureConfiguration> {
	/**
	 * The one shared instance, whose template field is cached across all calls.
	 */
	public static final CopperMineralNodeSpawnerRareFeature FEATURE = (CopperMineralNodeSpawnerRareFeature) new CopperMineralNodeSpawnerRareFeature().setRegistryName("nodes_plus:copper_mineral_node_spawner_rare");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = CopperMineralNodeSpawnerRareFeature.FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;

	/**
	 * Matched against the block at height j with List.contains; any other block skips the attempt.
	 */
	private final List<Block> base_blocks = List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_);
	/**
	 * Loaded on demand; a null lookup is retried on the next call.
	 */
	private StructureTemplate template = null;

	public CopperMineralNodeSpawnerRareFeature() {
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
		if (template == null)
			template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "copper_mineral_node"));
		if (template == null)
			return false;
		// nextInt(1000000) + 1 is at most 1000000, so every call enters this branch.
		if (context.m_159776_().nextInt(1000000) + 1 <= 1000000) {
			boolean anyPlaced = false;
			// nextInt(1) yields only 0, fixing the count at 16.
			int count = context.m_159776_().nextInt(1) + 16;
			for (int a = 0; a < count; a++) {
				int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);
				// A non-positive reading is replaced by 1, giving j = 24. A reading of 30 gives
				// nextInt 0 to 29, shifted to -24 to 5, so j lands in 0 to 24. Each of 1 to 5 can
				// come from two draws.
				j = Math.abs(context.m_159776_().nextInt(j > 0 ? j : 1) - 24);
				if (!base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_()))
					continue;
				// Taken one block above the matched base block.
				BlockPos spawnTo = new BlockPos(i, j + 1, k);
				WorldGenLevel world = context.m_159774_();
				int x = spawnTo.m_123341_();
				int y = spawnTo.m_123342_();
				int z = spawnTo.m_123343_();
				// A refused spot skips the attempt before the mirror, rotation and placement
				// draws.
				if (!CopperMineralNodeSpawnerRareAdditionalGenerationConditionProcedure.execute(world, x, y, z))
					continue;
				// A false result skips the procedure; the mirror index is 0 or 1 and the rotation
				// index 0 to 2.
				if (!template.m_74536_(context.m_159774_(), spawnTo, spawnTo, new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)]).m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_()).m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false), context.m_159776_(), 2))
					continue;
				NodeOnStructureInstanceGeneratedProcedure.execute(world, x, y, z);
				anyPlaced = true;
			}
			// True once at least one attempt placed the template.
			return anyPlaced;
		}
		return false;
	}
}
