/*
 * Puts the nodes_plus:crimson_wood_node structure template into newly generated terrain, but only
 * in one fixed dimension and only above blocks listed in base_blocks. The template is fetched once
 * and cached in an instance field. Then 5 to 10 random columns near the context origin are tried.
 * Every successful placement is followed by NodeOnStructureInstanceGeneratedProcedure at its spawn
 * point, and the method returns whether any succeeded.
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

public class CrimsonWoodNodeSpawner11Feature extends Feature<NoneFeatureConfiguration> {
	/**
	 * Must stay declared above CONFIGURED_FEATURE, whose initializer calls a method on it.
	 */
	public static final CrimsonWoodNodeSpawner11Feature FEATURE = (CrimsonWoodNodeSpawner11Feature)new CrimsonWoodNodeSpawner11Feature().setRegistryName("nodes_plus:crimson_wood_node_spawner_11");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = CrimsonWoodNodeSpawner11Feature.FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(
		new ResourceLocation("crimson_forest")
	);
	private final List<Block> base_blocks = List.of(
		Blocks.f_50699_
	);
	/**
	 * Holds the template between calls. Null means it has not been found yet.
	 */
	private StructureTemplate template = null;

	public CrimsonWoodNodeSpawner11Feature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;
		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();
		// Any dimension whose key is not this exact constant ends the call with false.
		if (dimensionType == Level.f_46429_)
			dimensionCriteria = true;
		if (!(dimensionCriteria))
			return false;
		// If the template is still null after the lookup, the method gives up for this call only.
		if (template == null)
			template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "crimson_wood_node"));
		if (template == null)
			return false;
		if (context.m_159776_().nextInt(1000000) + 1 <= 1000000) {
			boolean anyPlaced = false;
			// The loop runs 5 to 10 times.
			int count = context.m_159776_().nextInt(6) + 5;
			for (int a = 0; a < count; a++) {
				int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);
				// Example: a heightmap value of 100 gives nextInt(100) in 0..99. Subtracting 24
				// gives -24..75, and Math.abs maps that to 0..75, with low heights drawn about
				// twice as often as heights above 24.
				j = Math.abs(context.m_159776_().nextInt(Math.max(1, j)) - 24);
				if (base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_())) {
					// Placement starts one block above the base block that matched.
					BlockPos spawnTo = new BlockPos(i, j + 1, k);
					WorldGenLevel world = context.m_159774_();
					int x = spawnTo.m_123341_();
					int y = spawnTo.m_123342_();
					int z = spawnTo.m_123343_();
					// The template's placement result, not the base-block check alone, decides
					// whether this attempt counts.
					if (template.m_74536_(context.m_159774_(), spawnTo, spawnTo, new StructurePlaceSettings().m_74377_(Mirror.values()[context.m_159776_().nextInt(2)]).m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_()).m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false), context.m_159776_(), 2)) {
						NodeOnStructureInstanceGeneratedProcedure.execute(world, x, y, z);
						anyPlaced = true;
					}
				}
			}
			// False when no attempt both found the base block and placed the template.
			return anyPlaced;
		}
		return false;
	}
}
