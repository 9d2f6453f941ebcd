/*
 * Places the nodes_plus:oak_wood_node template on the ground during world generation, only in the
 * dimension keyed Level.f_46428_. On about one call in four, the overridden method makes 5 to 10
 * attempts, each in a random column of the 16 by 16 area from the context origin. An attempt
 * checks the block one below the column's heightmap value against base_blocks and places the
 * template one block above it. There is no extra condition procedure. After each successful
 * placement, the shared node-generated procedure runs at the template's corner.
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

public class OakWoodNodeSpawnerFeature extends Feature<NoneFeatureConfiguration> {
	public static final OakWoodNodeSpawnerFeature FEATURE = (OakWoodNodeSpawnerFeature)new OakWoodNodeSpawnerFeature().setRegistryName("nodes_plus:oak_wood_node_spawner");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	/**
	 * Biome ids without a namespace, so they take the default one. This class does not read them
	 * itself.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("forest"), new ResourceLocation("wooded_hills"), new ResourceLocation("flower_forest"),new ResourceLocation("swamp"), new ResourceLocation("swamp_hills"));
	/**
	 * The single ground block an attempt accepts.
	 */
	private final List<Block> base_blocks = List.of(Blocks.f_50440_);
	/**
	 * Loaded on first use and reused afterwards, and looked up again on later calls if the lookup
	 * gave null.
	 */
	private StructureTemplate template = null;

	public OakWoodNodeSpawnerFeature() {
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
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "oak_wood_node"));
		if (this.template == null)
			return false;
		// Passes for 250000 of the 1000000 possible values, which is 25% of calls.
		if (context.m_159776_().nextInt(1000000) + 1 <= 250000) {
			boolean anyPlaced = false;
			// Gives 5 to 10 attempts, since nextInt(6) returns 0 to 5.
			int count = context.m_159776_().nextInt(6) + 5;
			for (int a = 0; a < count; a++) {
				int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);
				// Moves down one from the heightmap value so the top block of the column is
				// checked.
				j = j - 1;
				if (this.base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_())) {
					// Back at the heightmap value: a height of 68 checks y 67 and places the
					// template at y 68.
					BlockPos spawnTo = new BlockPos(i, j + 1, k);
					WorldGenLevel world = context.m_159774_();
					int x = spawnTo.m_123341_();
					int y = spawnTo.m_123342_();
					int z = spawnTo.m_123343_();
					// Mirror uses index 0 or 1 of Mirror.values() and rotation uses index 0 to 2
					// of Rotation.values(). The placement result decides whether the procedure
					// runs.
					if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo, (new StructurePlaceSettings())
							.m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
							.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)])
							.m_74390_(context.m_159776_()).m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false), context.m_159776_(), 2)) {
						NodeOnStructureInstanceGeneratedProcedure.execute(world, x, y, z);
						anyPlaced = true;
					}
				}
			}
			// False if no attempt found the ground block or every placement failed.
			return anyPlaced;
		}
		return false;
	}
}
