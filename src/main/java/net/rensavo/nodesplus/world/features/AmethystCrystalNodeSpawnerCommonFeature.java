/*
 * Scatters the nodes_plus:amethyst_crystal_node template underground during world generation. Each
 * call requires the dimension key Level.f_46428_ and loads and caches the template, then always
 * makes 16 attempts at random columns in the 16 by 16 area from the context origin. Each attempt
 * uses a random depth derived from the column's heightmap value. The template is placed when the
 * sampled block is in base_blocks and
 * AmethystCrystalNodeSpawnerCommonAdditionalGenerationConditionProcedure accepts the spot above
 * it, after which NodeOnStructureInstanceGeneratedProcedure runs there.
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
import net.rensavo.nodesplus.procedures.AmethystCrystalNodeSpawnerCommonAdditionalGenerationConditionProcedure;
import net.rensavo.nodesplus.procedures.NodeOnStructureInstanceGeneratedProcedure;

/**
 * A feature used to spawn amethyst crystal nodes in the Overworld.<br>
 */
public class AmethystCrystalNodeSpawnerCommonFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * The feature represented by this class.<br>
     */
    public static final AmethystCrystalNodeSpawnerCommonFeature FEATURE = (AmethystCrystalNodeSpawnerCommonFeature) new AmethystCrystalNodeSpawnerCommonFeature().setRegistryName("nodes_plus:amethyst_crystal_node_spawner_common");

    /**
     * The configured feature associated with this feature.<br>
     */
    public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = AmethystCrystalNodeSpawnerCommonFeature.FEATURE.m_65815_(FeatureConfiguration.f_67737_);

    /**
     * The biomes this feature is limited to, if any.<br>
     */
    public static final Set<ResourceLocation> GENERATE_BIOMES = null;

    /**
     * The collection of blocks allowed to have our feature spawn on them.<br>
     */
    private final List<Block> base_blocks;

    /**
     * The structure template that will be spawned on top of our blocks.<br>
     */
    private StructureTemplate template;

    /**
     * Construct a new instance of this feature.<br>
     */
    public AmethystCrystalNodeSpawnerCommonFeature() {

        super(NoneFeatureConfiguration.f_67815_);

        // Four accepted ground blocks; a sampled block must be one of these before the extra
        // condition procedure is evaluated.
        this.base_blocks = List.of(
                Blocks.f_50069_,
                Blocks.f_50122_,
                Blocks.f_50228_,
                Blocks.f_50334_
        );

        // Left null so the template is looked up on the first placement call, when a level is
        // available to load it from.
        this.template = null;

    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {

        boolean dimensionCriteria = false;
        ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();

        if (dimensionType == Level.f_46428_) {

            dimensionCriteria = true;

        }

        if (!dimensionCriteria) {

            return false;

        }

        // Loaded through the level's m_8875_() by resource location; once non-null it is reused by
        // every later call on this instance.
        if (this.template == null) {

            this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "amethyst_crystal_node"));

        }

        // A null lookup returns false and leaves the field null, so the next call retries the
        // lookup.
        if (this.template == null) {

            return false;

        }

        // nextInt(1000000) + 1 never exceeds 1000000, so this test always passes, but the draw
        // still advances the random sequence.
        if (context.m_159776_().nextInt(1000000) + 1 <= 1000000) {

            boolean anyPlaced = false;

            // nextInt(1) is always 0, so count is fixed at 16.
            int count = context.m_159776_().nextInt(1) + 16;

            for (int attempt = 0; attempt < count; attempt++) {

                int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
                int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
                // The column's heightmap value serves only as the upper bound for the random depth
                // on the next line.
                int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);

                // Depth is |r - 24|, with r from 0 to h - 1 and h kept at least 1. For h = 64, r
                // spans 0 to 63 and j spans 0 to 39, and depths 1 to 24 each come from two values
                // of r (j = 10 from r = 14 and r = 34). With h at or below 1, r is 0 and j is 24.
                j = Math.abs(context.m_159776_().nextInt(Math.max(1, j)) - 24);

                // Tests the block at the sampled depth; the template goes one block above it.
                if (this.base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_())) {

                    BlockPos spawnTo = new BlockPos(i, j + 1, k);
                    WorldGenLevel world = context.m_159774_();

                    int x = spawnTo.m_123341_();
                    int y = spawnTo.m_123342_();
                    int z = spawnTo.m_123343_();

                    // Extra gate on the spawn coordinates; a false result skips this attempt
                    // without placing anything.
                    if (AmethystCrystalNodeSpawnerCommonAdditionalGenerationConditionProcedure.execute(world, x, y, z)) {

                        // Mirror is chosen from the first two Mirror constants and rotation from
                        // the first three Rotation constants; only a true result counts as a
                        // placement.
                        if (this.template.m_74536_(
                                context.m_159774_(), spawnTo, spawnTo,

                                new StructurePlaceSettings()
                                        .m_74377_(Mirror.values()[context.m_159776_().nextInt(2)])
                                        .m_74379_(Rotation.values()[context.m_159776_().nextInt(3)])
                                        .m_74390_(context.m_159776_())
                                        .m_74383_(BlockIgnoreProcessor.f_74046_)
                                        .m_74392_(false),

                                context.m_159776_(),2)
                        ) {

                            // Runs only after a successful placement, at the spawn point.
                            NodeOnStructureInstanceGeneratedProcedure.execute(world, x, y, z);
                            anyPlaced = true;

                        }

                    }

                }

            }

            // True when at least one of the 16 attempts placed the template, false otherwise.
            return anyPlaced;

        }

        return false;

    }

}
