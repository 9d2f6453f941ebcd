/*
 * Places the spruce_wood_node structure template on the surface during world generation, in one
 * dimension only, with a 25% chance per call. Each passing call makes 5 to 10 attempts, and each
 * attempt picks a column within 16 blocks of the context origin. It looks at the block one below
 * the heightmap value, and if that is the single listed base block it places the template on top
 * and runs NodeOnStructureInstanceGeneratedProcedure there. Unlike the redstone crystal features,
 * there is no extra condition procedure.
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

public class SpruceWoodNodeSpawnerFeature extends Feature<NoneFeatureConfiguration> {
	public static final SpruceWoodNodeSpawnerFeature FEATURE = (SpruceWoodNodeSpawnerFeature) new SpruceWoodNodeSpawnerFeature()
			.setRegistryName("nodes_plus:spruce_wood_node_spawner");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);

	/**
	 * Ten biome ids given without a namespace, so they resolve to the default one.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("snowy_taiga_mountains"),
			new ResourceLocation("taiga_mountains"), new ResourceLocation("giant_tree_taiga"),
			new ResourceLocation("giant_tree_taiga_hills"), new ResourceLocation("giant_spruce_taiga"),
			new ResourceLocation("snowy_taiga_hills"), new ResourceLocation("taiga"), new ResourceLocation("taiga_hills"),
			new ResourceLocation("snowy_taiga"), new ResourceLocation("giant_spruce_taiga_hills"));
	/**
	 * A single accepted block; the template is placed only on top of it.
	 */
	private final List<Block> base_blocks = List.of(Blocks.f_50440_);
	private StructureTemplate template = null;
	public SpruceWoodNodeSpawnerFeature() {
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
		// Cached after the first successful lookup; a null result is looked up again on the next
		// call.
		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "spruce_wood_node"));
		if (this.template == null)
			return false;
		// Passes for draws 1 to 250000 out of 1 to 1000000, a 25% chance; failing returns false
		// with no attempts made.
		if (context.m_159776_().nextInt(1000000) + 1 <= 250000) {
			boolean anyPlaced = false;
			// nextInt(6) is 0 to 5, so there are 5 to 10 attempts.
			int count = context.m_159776_().nextInt(6) + 5;
			for (int attempt = 0; attempt < count; attempt++) {
				int randX = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int randZ = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int groundY = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, randX, randZ);
				// With a height value of 72 the base block is checked at 71 and the template goes
				// at 72, the height value itself.
				groundY--;
				if (this.base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(randX, groundY, randZ)).m_60734_())) {
					BlockPos spawnTo = new BlockPos(randX, groundY + 1, randZ);
					WorldGenLevel world = context.m_159774_();
					int spawnX = spawnTo.m_123341_();
					int spawnY = spawnTo.m_123342_();
					int spawnZ = spawnTo.m_123343_();
					// Mirror index is 0 or 1 and rotation index 0 to 2. The same spot is passed
					// for both positions, and only a true result counts.
					if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo, new StructurePlaceSettings()
							.m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
							.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_())
							.m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false), context.m_159776_(), 2)) {
						NodeOnStructureInstanceGeneratedProcedure.execute(world, spawnX, spawnY, spawnZ);
						anyPlaced = true;
					}
				}
			}
			// True when any attempt placed the template.
			return anyPlaced;
		}
		return false;
	}
}
