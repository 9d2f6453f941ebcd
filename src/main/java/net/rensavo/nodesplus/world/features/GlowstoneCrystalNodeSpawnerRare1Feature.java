/*
 * Places the nodes_plus:glowstone_crystal_node structure template up to 16 times per call of
 * m_142674_, and only in the level whose key is Level.f_46429_. Each attempt picks a random column
 * in the 16 by 16 area past the context position and derives a height from the OCEAN_FLOOR_WG
 * heightmap. It then places the template one block above a base_blocks block, if
 * GlowstoneCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure accepts that spot. Every
 * successful placement is followed by NodeOnStructureInstanceGeneratedProcedure at the same
 * coordinates.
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
import net.rensavo.nodesplus.procedures.GlowstoneCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure;
import net.rensavo.nodesplus.procedures.NodeOnStructureInstanceGeneratedProcedure;

public class GlowstoneCrystalNodeSpawnerRare1Feature extends Feature<NoneFeatureConfiguration> {
	public static final GlowstoneCrystalNodeSpawnerRare1Feature FEATURE = (GlowstoneCrystalNodeSpawnerRare1Feature) new GlowstoneCrystalNodeSpawnerRare1Feature().setRegistryName("nodes_plus:glowstone_crystal_node_spawner_rare_1");
	/**
	 * Built from FEATURE, so it must stay declared below it, because static fields initialize in
	 * source order.
	 */
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	private final List<Block> base_blocks = List.of(Blocks.f_50730_, Blocks.f_50134_, Blocks.f_50690_, Blocks.f_50699_, Blocks.f_50137_);
	/**
	 * Cached across calls once loaded; a null lookup leaves it null, so the next call looks the
	 * template up again.
	 */
	private StructureTemplate template = null;

	public GlowstoneCrystalNodeSpawnerRare1Feature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;

		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();
		if (dimensionType == Level.f_46429_)
			dimensionCriteria = true;

		if (!dimensionCriteria)
			return false;

		if (template == null)
			template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "glowstone_crystal_node"));

		if (template == null)
			return false;

		// nextInt(1000000) gives 0 to 999999, so the roll plus one lies in 1 to 1000000 and meets
		// the bound.
		if (context.m_159776_().nextInt(1000000) + 1 <= 1000000) {
			boolean anyPlaced = false;
			// nextInt(1) always returns 0, so count is 16.
			final int count = context.m_159776_().nextInt(1) + 16;
			for (int a = 0; a < count; a++) {
				int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);
				// A heightmap of 70 gives nextInt(70) in 0 to 69; subtracting 24 and taking the
				// absolute value gives y 0 to 45. max(1, j) keeps nextInt's bound positive, so a
				// height of 1 or less yields 24.
				j = Math.abs(context.m_159776_().nextInt(Math.max(1, j)) - 24);

				if (base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_())) {
					BlockPos spawnTo = new BlockPos(i, j + 1, k);
					final WorldGenLevel world = context.m_159774_();
					final int x = spawnTo.m_123341_();
					final int y = spawnTo.m_123342_();
					final int z = spawnTo.m_123343_();

					// The template is placed only after the condition procedure accepts, because
					// && short-circuits. Mirror is drawn from the first two Mirror constants and
					// rotation from the first three Rotation constants.
					if (GlowstoneCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure.execute(world, x, y, z)
							&& template.m_74536_(context.m_159774_(), spawnTo, spawnTo, new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)]).m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_())
									.m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false), context.m_159776_(), 2)) {
						NodeOnStructureInstanceGeneratedProcedure.execute(world, x, y, z);
						anyPlaced = true;
					}
				}
			}

			// True if at least one of the 16 attempts placed the template.
			return anyPlaced;
		} else {
			return false;
		}
	}
}
