/*
 * Builds one block entity type for each node block and hands them all to Forge's block entity
 * registry. Each public constant is produced during static initialization by the private register
 * helper. The helper pairs a block from NodesPlusModBlocks with a constructor reference, gives the
 * type a namespaced registry name and appends it to a shared list. When the mod event bus fires
 * the block entity registration event, the handler passes that list to the registry in one call.
 * The list is the only state the two steps share, so it must be filled before the event runs, and
 * class initialization ensures that.
 */
package net.rensavo.nodesplus.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.nodesplus.block.entity.AcacianWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.AmethystCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.BirchWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.CoalMineralNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.CopperMineralNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.CrimsonWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.DarkOakWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.DiamondCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.EmeraldCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.GlowstoneCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.GoldMineralNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenAcaciaWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenAmethystCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenBirchWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenCoalMineralNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenCopperMineralNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenCrimsonWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenDarkOakWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenDiamondCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenEmeraldCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenGlowstoneCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenGoldMineralNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenIronMineralNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenJungleWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenLapisCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenOakWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenQuartzCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenRedstoneCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenSpruceWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.HiddenWarpedWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.IronMineralNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.JungleWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.LapisCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.OakWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.QuartzCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.RedstoneCrystalNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.SpruceWoodNodeBlockEntity;
import net.rensavo.nodesplus.block.entity.WarpedWoodNodeBlockEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NodesPlusModBlockEntities {
	/**
	 * Collects every type built by register, in declaration order, 38 in total. It must stay
	 * declared above the constants. Static initializers run top to bottom, so if it came later,
	 * the first register call would find it null and class initialization would fail.
	 */
	private static final List<BlockEntityType<?>> REGISTRY = new ArrayList<>();
	/**
	 * Each constant follows one pattern: the id string, the matching block constant and the
	 * constructor reference for the block entity class. The block is read from NodesPlusModBlocks
	 * at the moment this class initializes, which initializes that class first if it has not been
	 * already. Adding a node means adding one more line like this; the list and the event handler
	 * pick it up with no other change here.
	 */
	public static final BlockEntityType<?> OAK_WOOD_NODE = register("nodes_plus:oak_wood_node",
			NodesPlusModBlocks.OAK_WOOD_NODE, OakWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> SPRUCE_WOOD_NODE = register("nodes_plus:spruce_wood_node",
			NodesPlusModBlocks.SPRUCE_WOOD_NODE, SpruceWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> BIRCH_WOOD_NODE = register("nodes_plus:birch_wood_node",
			NodesPlusModBlocks.BIRCH_WOOD_NODE, BirchWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> JUNGLE_WOOD_NODE = register("nodes_plus:jungle_wood_node",
			NodesPlusModBlocks.JUNGLE_WOOD_NODE, JungleWoodNodeBlockEntity::new);
	/**
	 * The field and the id both use acacian, while the matching hidden entry uses acacia. The id
	 * string, not the field name, is the key the registry knows this type by, so changing either
	 * id changes that key.
	 */
	public static final BlockEntityType<?> ACACIAN_WOOD_NODE = register("nodes_plus:acacian_wood_node",
			NodesPlusModBlocks.ACACIAN_WOOD_NODE, AcacianWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> DARK_OAK_WOOD_NODE = register("nodes_plus:dark_oak_wood_node",
			NodesPlusModBlocks.DARK_OAK_WOOD_NODE, DarkOakWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> CRIMSON_WOOD_NODE = register("nodes_plus:crimson_wood_node",
			NodesPlusModBlocks.CRIMSON_WOOD_NODE, CrimsonWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> WARPED_WOOD_NODE = register("nodes_plus:warped_wood_node",
			NodesPlusModBlocks.WARPED_WOOD_NODE, WarpedWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> DIAMOND_CRYSTAL_NODE = register("nodes_plus:diamond_crystal_node",
			NodesPlusModBlocks.DIAMOND_CRYSTAL_NODE, DiamondCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> EMERALD_CRYSTAL_NODE = register("nodes_plus:emerald_crystal_node",
			NodesPlusModBlocks.EMERALD_CRYSTAL_NODE, EmeraldCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> LAPIS_CRYSTAL_NODE = register("nodes_plus:lapis_crystal_node",
			NodesPlusModBlocks.LAPIS_CRYSTAL_NODE, LapisCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> REDSTONE_CRYSTAL_NODE = register("nodes_plus:redstone_crystal_node",
			NodesPlusModBlocks.REDSTONE_CRYSTAL_NODE, RedstoneCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> AMETHYST_CRYSTAL_NODE = register("nodes_plus:amethyst_crystal_node",
			NodesPlusModBlocks.AMETHYST_CRYSTAL_NODE, AmethystCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> GLOWSTONE_CRYSTAL_NODE = register("nodes_plus:glowstone_crystal_node",
			NodesPlusModBlocks.GLOWSTONE_CRYSTAL_NODE, GlowstoneCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> QUARTZ_CRYSTAL_NODE = register("nodes_plus:quartz_crystal_node",
			NodesPlusModBlocks.QUARTZ_CRYSTAL_NODE, QuartzCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> GOLD_MINERAL_NODE = register("nodes_plus:gold_mineral_node",
			NodesPlusModBlocks.GOLD_MINERAL_NODE, GoldMineralNodeBlockEntity::new);
	public static final BlockEntityType<?> IRON_MINERAL_NODE = register("nodes_plus:iron_mineral_node",
			NodesPlusModBlocks.IRON_MINERAL_NODE, IronMineralNodeBlockEntity::new);
	public static final BlockEntityType<?> COAL_MINERAL_NODE = register("nodes_plus:coal_mineral_node",
			NodesPlusModBlocks.COAL_MINERAL_NODE, CoalMineralNodeBlockEntity::new);
	public static final BlockEntityType<?> COPPER_MINERAL_NODE = register("nodes_plus:copper_mineral_node",
			NodesPlusModBlocks.COPPER_MINERAL_NODE, CopperMineralNodeBlockEntity::new);
	/**
	 * From here, the second group of 19 mirrors the first 19. Each hidden variant is bound to its
	 * own HIDDEN_ block and its own Hidden block entity class, so no type is shared between the
	 * two groups.
	 */
	public static final BlockEntityType<?> HIDDEN_OAK_WOOD_NODE = register("nodes_plus:hidden_oak_wood_node",
			NodesPlusModBlocks.HIDDEN_OAK_WOOD_NODE, HiddenOakWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_SPRUCE_WOOD_NODE = register("nodes_plus:hidden_spruce_wood_node",
			NodesPlusModBlocks.HIDDEN_SPRUCE_WOOD_NODE, HiddenSpruceWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_BIRCH_WOOD_NODE = register("nodes_plus:hidden_birch_wood_node",
			NodesPlusModBlocks.HIDDEN_BIRCH_WOOD_NODE, HiddenBirchWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_JUNGLE_WOOD_NODE = register("nodes_plus:hidden_jungle_wood_node",
			NodesPlusModBlocks.HIDDEN_JUNGLE_WOOD_NODE, HiddenJungleWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_ACACIA_WOOD_NODE = register("nodes_plus:hidden_acacia_wood_node",
			NodesPlusModBlocks.HIDDEN_ACACIA_WOOD_NODE, HiddenAcaciaWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_DARK_OAK_WOOD_NODE = register("nodes_plus:hidden_dark_oak_wood_node",
			NodesPlusModBlocks.HIDDEN_DARK_OAK_WOOD_NODE, HiddenDarkOakWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_CRIMSON_WOOD_NODE = register("nodes_plus:hidden_crimson_wood_node",
			NodesPlusModBlocks.HIDDEN_CRIMSON_WOOD_NODE, HiddenCrimsonWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_WARPED_WOOD_NODE = register("nodes_plus:hidden_warped_wood_node",
			NodesPlusModBlocks.HIDDEN_WARPED_WOOD_NODE, HiddenWarpedWoodNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_DIAMOND_CRYSTAL_NODE = register("nodes_plus:hidden_diamond_crystal_node",
			NodesPlusModBlocks.HIDDEN_DIAMOND_CRYSTAL_NODE, HiddenDiamondCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_EMERALD_CRYSTAL_NODE = register("nodes_plus:hidden_emerald_crystal_node",
			NodesPlusModBlocks.HIDDEN_EMERALD_CRYSTAL_NODE, HiddenEmeraldCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_LAPIS_CRYSTAL_NODE = register("nodes_plus:hidden_lapis_crystal_node",
			NodesPlusModBlocks.HIDDEN_LAPIS_CRYSTAL_NODE, HiddenLapisCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_REDSTONE_CRYSTAL_NODE = register("nodes_plus:hidden_redstone_crystal_node",
			NodesPlusModBlocks.HIDDEN_REDSTONE_CRYSTAL_NODE, HiddenRedstoneCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_AMETHYST_CRYSTAL_NODE = register("nodes_plus:hidden_amethyst_crystal_node",
			NodesPlusModBlocks.HIDDEN_AMETHYST_CRYSTAL_NODE, HiddenAmethystCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_GLOWSTONE_CRYSTAL_NODE = register("nodes_plus:hidden_glowstone_crystal_node",
			NodesPlusModBlocks.HIDDEN_GLOWSTONE_CRYSTAL_NODE, HiddenGlowstoneCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_QUARTZ_CRYSTAL_NODE = register("nodes_plus:hidden_quartz_crystal_node",
			NodesPlusModBlocks.HIDDEN_QUARTZ_CRYSTAL_NODE, HiddenQuartzCrystalNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_GOLD_MINERAL_NODE = register("nodes_plus:hidden_gold_mineral_node",
			NodesPlusModBlocks.HIDDEN_GOLD_MINERAL_NODE, HiddenGoldMineralNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_IRON_MINERAL_NODE = register("nodes_plus:hidden_iron_mineral_node",
			NodesPlusModBlocks.HIDDEN_IRON_MINERAL_NODE, HiddenIronMineralNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_COAL_MINERAL_NODE = register("nodes_plus:hidden_coal_mineral_node",
			NodesPlusModBlocks.HIDDEN_COAL_MINERAL_NODE, HiddenCoalMineralNodeBlockEntity::new);
	public static final BlockEntityType<?> HIDDEN_COPPER_MINERAL_NODE = register("nodes_plus:hidden_copper_mineral_node",
			NodesPlusModBlocks.HIDDEN_COPPER_MINERAL_NODE, HiddenCopperMineralNodeBlockEntity::new);

	/**
	 * registryname must be a namespaced id string such as nodes_plus:oak_wood_node. It is set on
	 * the built type, and the type is also queued in REGISTRY for the event handler to register
	 * later. A call made after the registration event has fired would add to the list without the
	 * type ever reaching the registry.
	 */
	private static BlockEntityType<?> register(String registryname, Block block,
			BlockEntityType.BlockEntitySupplier<?> supplier) {
		// The wildcard type lets one helper serve every node block entity class.
		BlockEntityType<?> blockEntityType = BlockEntityType.Builder.m_155273_(supplier, block)
				.m_58966_(null).setRegistryName(registryname);
		// Only queued here; nothing reaches Forge until registerTileEntity runs.
		REGISTRY.add(blockEntityType);
		// The same instance goes to the calling constant and into the list, so each field and its
		// registry entry are one object.
		return blockEntityType;
	}

	/**
	 * Because the method is static on this class, invoking it first completes static
	 * initialization. All 38 constants and the list are therefore ready before the body reads
	 * REGISTRY.
	 */
	@SubscribeEvent
	public static void registerTileEntity(RegistryEvent.Register<BlockEntityType<?>> event) {
		// Passing a zero-length array lets toArray allocate one of the right size, using the raw
		// element type. If the list were empty, the call would register nothing rather than fail.
		event.getRegistry().registerAll(REGISTRY.toArray(new BlockEntityType[0]));
	}
}
