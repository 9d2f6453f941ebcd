/*
 * Places the redstone_crystal_node template underground during world generation, sharing the
 * template path and the whole search with RedstoneCrystalNodeSpawnerCommonFeature; only the extra
 * check, RedstoneCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure, differs. Each call
 * that passes the dimension check makes 16 attempts at random columns and heights. Each attempt
 * places the template above a matching base block and then runs
 * NodeOnStructureInstanceGeneratedProcedure there.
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
import net.rensavo.nodesplus.procedures.RedstoneCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure;

public class RedstoneCrystalNodeSpawnerRareFeature extends Feature<NoneFeatureConfiguration> {
	/**
	 * The cast narrows the type setRegistryName returns back to this class. The template cache
	 * below lives on this instance, so calls through FEATURE share it.
	 */
	public static final RedstoneCrystalNodeSpawnerRareFeature FEATURE = (RedstoneCrystalNodeSpawnerRareFeature) new RedstoneCrystalNodeSpawnerRareFeature()
			.setRegistryName("nodes_plus:redstone_crystal_node_spawner_rare");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Four accepted blocks for the spot beneath the template; contains compares them against the
	 * block of the state found at the chosen height.
	 */
	private final List<Block> base_blocks = List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_);
	private StructureTemplate template = null;
	public RedstoneCrystalNodeSpawnerRareFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}
	@Override
	public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		boolean dimensionCriteria = false;
		ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();
		// Any dimension other than Level.f_46428_ returns false before the template lookup or any
		// random draw.
		if (dimensionType == Level.f_46428_)
			dimensionCriteria = true;
		if (!dimensionCriteria)
			return false;
		if (this.template == null)
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "redstone_crystal_node"));
		if (this.template == null)
			return false;
		if (context.m_159776_().nextInt(1000000) + 1 <= 1000000) {
			boolean anyPlaced = false;
			int count = context.m_159776_().nextInt(1) + 16;
			for (int attempt = 0; attempt < count; attempt++) {
				// nextInt(16) gives 0 to 15, so with an origin x of -16 randX falls in -16 to -1;
				// randZ works the same way.
				int randX = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int randZ = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int groundY = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, randX, randZ);
				// Reflects a random value below the heightmap height around 24, so the result is
				// never negative. With a height of 40 the draw is 0 to 39 and the result 0 to 24;
				// a draw of 30 gives 6.
				groundY = Math.abs(context.m_159776_().nextInt(Math.max(1, groundY)) - 24);
				if (this.base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(randX, groundY, randZ)).m_60734_())) {
					BlockPos spawnTo = new BlockPos(randX, groundY + 1, randZ);
					WorldGenLevel world = context.m_159774_();
					int spawnX = spawnTo.m_123341_();
					int spawnY = spawnTo.m_123342_();
					int spawnZ = spawnTo.m_123343_();
					// When this returns false the attempt ends before the mirror and rotation
					// draws, which shifts the random values later attempts see.
					if (RedstoneCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure.execute(world, spawnX, spawnY, spawnZ)) {
						if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo, new StructurePlaceSettings()
								.m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
								.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)]).m_74390_(context.m_159776_())
								.m_74383_(BlockIgnoreProcessor.f_74046_).m_74392_(false), context.m_159776_(), 2)) {
							// Runs only after the template was placed, at the spot above the base
							// block.
							NodeOnStructureInstanceGeneratedProcedure.execute(world, spawnX, spawnY, spawnZ);
							anyPlaced = true;
						}
					}
				}
			}
			// False when all 16 attempts failed.
			return anyPlaced;
		}
		return false;
	}
}
