/*
 * Places the iron_mineral_node structure template at most 16 times per call, inside a 16 by 16
 * area from the context origin and only in one dimension. Each attempt reads the OCEAN_FLOOR_WG
 * height for a random column and draws a y folded around 24. It proceeds only if the block there
 * is one of four listed blocks and an iron-specific condition procedure agrees. The template then
 * goes one block above, followed by the shared node procedure.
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
import net.rensavo.nodesplus.procedures.IronMineralNodeSpawnerCommonAdditionalGenerationConditionProcedure;
import net.rensavo.nodesplus.procedures.NodeOnStructureInstanceGeneratedProcedure;

public class IronMineralNodeSpawnerCommonFeature extends Feature<NoneFeatureConfiguration> {
	public static final IronMineralNodeSpawnerCommonFeature FEATURE = (IronMineralNodeSpawnerCommonFeature) new IronMineralNodeSpawnerCommonFeature().setRegistryName("nodes_plus:iron_mineral_node_spawner_common");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Four accepted blocks, the same as the first four entries of the gold spawners' lists.
	 */
	private final List<Block> base_blocks = List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_);
	private StructureTemplate template = null;

	public IronMineralNodeSpawnerCommonFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;
		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();
		// Only this one key enables placement; with any other dimension the method returns false
		// before loading the template.
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;
		if (!dimensionCriteria)
			return false;
		if (template == null)
			template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "iron_mineral_node"));
		if (template == null)
			return false;
		// The probability roll cannot fail, because nextInt(1000000) + 1 never exceeds 1000000.
		if (context.m_159776_().nextInt(1000000) + 1 <= 1000000) {
			boolean anyPlaced = false;
			int count = context.m_159776_().nextInt(1) + 16;
			for (int i = 0; i < count; i++) {
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
				// A heightmap value of 1 gives roll 0 and y = 24, the same as a value of 0 or
				// below after clamping. A value of 100 with roll 99 gives y = 75.
				y = Math.abs(context.m_159776_().nextInt(Math.max(1, y)) - 24);
				if (base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(x, y, z)).m_60734_())) {
					// The node goes one block above the matched ground block, and the same raised
					// coordinates go to both procedures.
					BlockPos spawnTo = new BlockPos(x, y + 1, z);
					WorldGenLevel world = context.m_159774_();
					int spawnX = spawnTo.m_123341_();
					int spawnY = spawnTo.m_123342_();
					int spawnZ = spawnTo.m_123343_();
					if (IronMineralNodeSpawnerCommonAdditionalGenerationConditionProcedure.execute(world, spawnX, spawnY, spawnZ)) {
						// A false return from the template call leaves anyPlaced unchanged and
						// skips the node procedure.
						if (template.m_74536_(context.m_159774_(), spawnTo, spawnTo, new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)]).m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_()).m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false), context.m_159776_(), 2)) {
							NodeOnStructureInstanceGeneratedProcedure.execute(world, spawnX, spawnY, spawnZ);
							anyPlaced = true;
						}
					}
				}
			}
			return anyPlaced;
		}
		return false;
	}
}
