/*
 * Generates the nodes_plus:emerald_crystal_node template inside host blocks below the surface
 * during world generation. A call first checks that the level's dimension key equals one fixed
 * key, then loads the template once into an instance field and reuses it. It always makes 16
 * attempts at random columns from the context origin, each choosing a depth derived from the
 * column's heightmap height. A spot is used only if the block there is one of four listed hosts
 * and EmeraldCrystalNodeSpawnerCommonAdditionalGenerationConditionProcedure approves the position
 * above it. Each placement is then handed to NodeOnStructureInstanceGeneratedProcedure.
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
import net.rensavo.nodesplus.procedures.EmeraldCrystalNodeSpawnerCommonAdditionalGenerationConditionProcedure;
import net.rensavo.nodesplus.procedures.NodeOnStructureInstanceGeneratedProcedure;

public class EmeraldCrystalNodeSpawnerCommonFeature extends Feature<NoneFeatureConfiguration> {
	public static final EmeraldCrystalNodeSpawnerCommonFeature FEATURE = (EmeraldCrystalNodeSpawnerCommonFeature) new EmeraldCrystalNodeSpawnerCommonFeature().setRegistryName("nodes_plus:emerald_crystal_node_spawner_common");
	public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = FEATURE.m_65815_(FeatureConfiguration.f_67737_);
	/**
	 * Six biome ids associated with this feature.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("mountains"), new ResourceLocation("wooded_mountains"), new ResourceLocation("mountain_edge"), new ResourceLocation("stone_shore"), new ResourceLocation("modified_gravelly_mountains"), new ResourceLocation("gravelly_mountains"));
	/**
	 * The probed block must be one of these four hosts; a miss simply moves on to the next
	 * attempt.
	 */
	private final List<Block> base_blocks = List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_);
	/**
	 * Set on the first call that finds the template; until then every call attempts the lookup.
	 */
	private StructureTemplate template = null;

	public EmeraldCrystalNodeSpawnerCommonFeature() {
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
			this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "emerald_crystal_node"));
		if (this.template == null)
			return false;
		// The roll can only produce 1..1000000, all of which satisfy the test, so the attempts
		// always run.
		if (context.m_159776_().nextInt(1000000) + 1 <= 1000000) {
			boolean anyPlaced = false;
			// nextInt(1) returns 0, giving exactly 16 attempts.
			int count = context.m_159776_().nextInt(1) + 16;
			for (int a = 0; a < count; a++) {
				// Offsets of 0..15 on x and z keep every attempt within a 16 by 16 square from the
				// origin.
				int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
				int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
				int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);
				// For a heightmap height of 100, nextInt gives 0..99, and subtracting 24 then
				// taking abs gives depths 0..75. When the height is 1 or less the bound is clamped
				// to 1, nextInt returns 0, and the depth is always 24.
				j = Math.abs(context.m_159776_().nextInt(Math.max(1, j)) - 24);
				// Tests the block at the chosen depth itself; the template origin is set one block
				// higher.
				if (this.base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_())) {
					BlockPos spawnTo = new BlockPos(i, j + 1, k);
					WorldGenLevel world = context.m_159774_();
					int x = spawnTo.m_123341_();
					int y = spawnTo.m_123342_();
					int z = spawnTo.m_123343_();
					// Gates the placement on the procedure's verdict for the spawn position; a
					// false result skips the attempt without drawing mirror or rotation values.
					if (EmeraldCrystalNodeSpawnerCommonAdditionalGenerationConditionProcedure.execute(context.m_159774_(), spawnTo.m_123341_(), spawnTo.m_123342_(), spawnTo.m_123343_())) {
						// Mirror comes from the first two constants and rotation from the first
						// three; only a true result from the placement counts.
						if (this.template.m_74536_(context.m_159774_(), spawnTo, spawnTo,
								new StructurePlaceSettings()
										.m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
										.m_74379_(Rotation.values()[context.m_159776_().nextInt(3)])
										.m_74390_(context.m_159776_())
										.m_74383_(BlockIgnoreProcessor.f_74046_)
										.m_74392_(false),
								context.m_159776_(), 2)) {
							NodeOnStructureInstanceGeneratedProcedure.execute( world, x, y, z);
							anyPlaced = true;
						}
					}
				}
			}
			// True once any attempt has placed the template, otherwise false.
			return anyPlaced;
		}
		return false;
	}
}
