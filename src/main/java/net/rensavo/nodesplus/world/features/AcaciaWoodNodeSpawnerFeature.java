/*
 * Places the nodes_plus:acacia_wood_node structure template on ground surfaces during world
 * generation. Each call requires the level's dimension key to equal Level.f_46428_ and loads the
 * template into an instance field, then with a 25% chance makes 5 to 10 attempts at random columns
 * in the 16 by 16 area from the context origin. An attempt that places the template runs
 * NodeOnStructureInstanceGeneratedProcedure at that spot, and the shared FEATURE instance keeps
 * the cached template across calls.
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

/**
 * A feature used to spawn acacia wood nodes in savanna biomes.<br>
 */
public class AcaciaWoodNodeSpawnerFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * The feature represented by this class.<br>
     */
    public static final AcaciaWoodNodeSpawnerFeature FEATURE = (AcaciaWoodNodeSpawnerFeature) new AcaciaWoodNodeSpawnerFeature().setRegistryName("nodes_plus:acacia_wood_node_spawner");

    /**
     * The configured feature associated with this feature.<br>
     */
    public static final ConfiguredFeature<?, ?> CONFIGURED_FEATURE = AcaciaWoodNodeSpawnerFeature.FEATURE.m_65815_(FeatureConfiguration.f_67737_);

    /**
     * The biomes in which this feature generates.<br>
     */
    public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("savanna_plateau"), new ResourceLocation("shattered_savanna_plateau"), new ResourceLocation("shattered_savanna"), new ResourceLocation("savanna"));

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
    public AcaciaWoodNodeSpawnerFeature() {

        super(NoneFeatureConfiguration.f_67815_);

        // Single-entry unmodifiable list: only Blocks.f_50440_ qualifies as ground, tested with
        // contains for each attempt.
        this.base_blocks = List.of(
                Blocks.f_50440_
        );

        // Left null so the template is looked up on the first placement call, when a level is
        // available to load it from.
        this.template = null;

    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {

        boolean dimensionCriteria = false;
        // Read from the level behind the placement context, so the check follows the world being
        // generated.
        ResourceKey<Level> dimensionType = context.m_159774_().m_6018_().m_46472_();

        if (dimensionType == Level.f_46428_) {

            dimensionCriteria = true;

        }

        // Any other dimension key ends the call before the template is loaded or any random value
        // is drawn.
        if (!dimensionCriteria) {

            return false;

        }

        // Loaded through the level's m_8875_() by resource location; once non-null it is reused by
        // every later call on this instance.
        if (this.template == null) {

            this.template = context.m_159774_().m_6018_().m_8875_().m_74341_(new ResourceLocation("nodes_plus", "acacia_wood_node"));

        }

        // A lookup that still yields null makes the call return false; the field stays null, so
        // the next call retries the lookup.
        if (this.template == null) {

            return false;

        }

        // nextInt(1000000) + 1 ranges from 1 to 1000000, and 250000 of those outcomes pass, giving
        // a 25% chance per call.
        if (context.m_159776_().nextInt(1000000) + 1 <= 250000) {

            boolean anyPlaced = false;

            // nextInt(6) gives 0 to 5, so a passing call makes between 5 and 10 attempts.
            int count = context.m_159776_().nextInt(6) + 5;

            for (int attempt = 0; attempt < count; attempt++) {

                // Columns lie at origin x plus 0 to 15 and origin z plus 0 to 15; with an origin
                // of (32, y, 48), x spans 32 to 47 and z spans 48 to 63.
                int i = context.m_159777_().m_123341_() + context.m_159776_().nextInt(16);
                int k = context.m_159777_().m_123343_() + context.m_159776_().nextInt(16);
                int j = context.m_159774_().m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, i, k);

                // The height from m_6924_ is stepped down by one to test the block beneath it; the
                // template is then placed back at the original height (j + 1).
                j--;
                if (this.base_blocks.contains(context.m_159774_().m_8055_(new BlockPos(i, j, k)).m_60734_())) {

                    BlockPos spawnTo = new BlockPos(i, j + 1, k);
                    WorldGenLevel world = context.m_159774_();

                    int x = spawnTo.m_123341_();
                    int y = spawnTo.m_123342_();
                    int z = spawnTo.m_123343_();

                    // Mirror is chosen from the first two Mirror constants and rotation from the
                    // first three Rotation constants, both using the context's random. Only a true
                    // result from the template counts as a placement.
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

                        // Runs only after a successful placement, at the spawn point one block
                        // above the base block.
                        NodeOnStructureInstanceGeneratedProcedure.execute(world, x, y, z);
                        anyPlaced = true;

                    }

                }

            }

            // True when at least one attempt placed the template, false when every attempt missed.
            return anyPlaced;

        }

        return false;

    }

}
