/*
 * Attempts to place the gold_mineral_node structure template 16 times per call within a 16 by 16
 * area from the context origin, and only when the level's dimension key matches one constant. Each
 * attempt derives a height from the OCEAN_FLOOR_WG heightmap and accepts the spot only if the
 * block there is in a 21-entry list. An external condition procedure must then agree before the
 * template is placed one block above and a shared post-generation procedure is triggered at that
 * spot.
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
import net.rensavo.nodesplus.procedures.GoldMineralNodeSpawnerCommonAdditionalGenerationConditionProcedure;
import net.rensavo.nodesplus.procedures.NodeOnStructureInstanceGeneratedProcedure;

public class GoldMineralNodeSpawnerCommonFeature extends Feature<NoneFeatureConfiguration> {
	public static final GoldMineralNodeSpawnerCommonFeature FEATURE = (GoldMineralNodeSpawnerCommonFeature) new GoldMineralNodeSpawnerCommonFeature().setRegistryName("nodes_plus:gold_mineral_node_spawner_common");
	/**
	 * Built from FEATURE during static initialization, so FEATURE must stay declared above this
	 * line or it would still be null here.
	 */
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Membership is tested against the block of the state read at the candidate position, and the
	 * template is placed on the block above the match.
	 */
	private final List<Block> base_blocks = List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_, Blocks.f_50352_, Blocks.f_50287_, Blocks.f_50288_, Blocks.f_50289_, Blocks.f_50290_, Blocks.f_50291_, Blocks.f_50292_, Blocks.f_50293_, Blocks.f_50294_, Blocks.f_50295_, Blocks.f_50296_, Blocks.f_50297_, Blocks.f_50298_, Blocks.f_50299_, Blocks.f_50300_, Blocks.f_50301_, Blocks.f_50302_);
	private StructureTemplate template = null;

	public GoldMineralNodeSpawnerCommonFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;
		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();
		// The ResourceKey is compared by reference against one fixed key, and every other
		// dimension exits with false.
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;
		if (!dimensionCriteria)
			return false;
		if (template == null)
			template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "gold_mineral_node"));
		if (template == null)
			return false;
		if (context.m_159776_().nextInt(1000000) + 1 <= 1000000) {
			boolean anyPlaced = false;
			// nextInt(1) can only return 0, so there are always exactly 16 attempts.
			int count = context.m_159776_().nextInt(1) + 16;
			for (int i = 0; i < count; i++) {
				int x = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int z = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int y = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
				// Math.max keeps the bound passed to nextInt at 1 or more. For example, a roll of
				// 30 against a height of 64 yields y = |30 - 24| = 6.
				y = Math.abs(context.m_159776_().nextInt(Math.max(1, y)) - 24);
				if (base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(x, y, z)).m_60734_())) {
					BlockPos spawnTo = new BlockPos(x, y + 1, z);
					WorldGenLevel world = context.m_159774_();
					int spawnX = spawnTo.m_123341_();
					int spawnY = spawnTo.m_123342_();
					int spawnZ = spawnTo.m_123343_();
					// The coordinates are unpacked from spawnTo, so the procedure sees the raised
					// y, one above the matched block.
					if (GoldMineralNodeSpawnerCommonAdditionalGenerationConditionProcedure.execute(world, spawnX, spawnY, spawnZ)) {
						if (template.m_74536_(context.m_159774_(), spawnTo, spawnTo, new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)]).m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_()).m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false), context.m_159776_(), 2)) {
							NodeOnStructureInstanceGeneratedProcedure.execute(world, spawnX, spawnY, spawnZ);
							anyPlaced = true;
						}
					}
				}
			}
			// Stays false when no attempt passed all the checks and the placement.
			return anyPlaced;
		}
		return false;
	}
}
