/*
 * Creates one instance of each node block class when this class initializes, keeps every instance
 * in a private list, and hands the whole list to the block registry when Forge fires the block
 * registration event on the mod bus. The public constants give the rest of the mod, such as the
 * item registrations, a handle on the same objects that get registered. A nested client-only
 * subscriber calls each block class's static registerRenderLayer during client setup. Building the
 * blocks and registering them are separate steps: the constants exist as soon as the class loads,
 * but the registry only receives them when the event arrives.
 */
package net.rensavo.nodesplus.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.rensavo.nodesplus.block.AcacianWoodNodeBlock;
import net.rensavo.nodesplus.block.AmethystCrystalNodeBlock;
import net.rensavo.nodesplus.block.BirchWoodNodeBlock;
import net.rensavo.nodesplus.block.CoalMineralNodeBlock;
import net.rensavo.nodesplus.block.CopperMineralNodeBlock;
import net.rensavo.nodesplus.block.CrimsonWoodNodeBlock;
import net.rensavo.nodesplus.block.DarkOakWoodNodeBlock;
import net.rensavo.nodesplus.block.DiamondCrystalNodeBlock;
import net.rensavo.nodesplus.block.EmeraldCrystalNodeBlock;
import net.rensavo.nodesplus.block.GlowstoneCrystalNodeBlock;
import net.rensavo.nodesplus.block.GoldMineralNodeBlock;
import net.rensavo.nodesplus.block.HiddenAcaciaWoodNodeBlock;
import net.rensavo.nodesplus.block.HiddenAmethystCrystalNodeBlock;
import net.rensavo.nodesplus.block.HiddenBirchWoodNodeBlock;
import net.rensavo.nodesplus.block.HiddenCoalMineralNodeBlock;
import net.rensavo.nodesplus.block.HiddenCopperMineralNodeBlock;
import net.rensavo.nodesplus.block.HiddenCrimsonWoodNodeBlock;
import net.rensavo.nodesplus.block.HiddenDarkOakWoodNodeBlock;
import net.rensavo.nodesplus.block.HiddenDiamondCrystalNodeBlock;
import net.rensavo.nodesplus.block.HiddenEmeraldCrystalNodeBlock;
import net.rensavo.nodesplus.block.HiddenGlowstoneCrystalNodeBlock;
import net.rensavo.nodesplus.block.HiddenGoldMineralNodeBlock;
import net.rensavo.nodesplus.block.HiddenIronMineralNodeBlock;
import net.rensavo.nodesplus.block.HiddenJungleWoodNodeBlock;
import net.rensavo.nodesplus.block.HiddenLapisCrystalNodeBlock;
import net.rensavo.nodesplus.block.HiddenOakWoodNodeBlock;
import net.rensavo.nodesplus.block.HiddenQuartzCrystalNodeBlock;
import net.rensavo.nodesplus.block.HiddenRedstoneCrystalNodeBlock;
import net.rensavo.nodesplus.block.HiddenSpruceWoodNodeBlock;
import net.rensavo.nodesplus.block.HiddenWarpedWoodNodeBlock;
import net.rensavo.nodesplus.block.IronMineralNodeBlock;
import net.rensavo.nodesplus.block.JungleWoodNodeBlock;
import net.rensavo.nodesplus.block.LapisCrystalNodeBlock;
import net.rensavo.nodesplus.block.OakWoodNodeBlock;
import net.rensavo.nodesplus.block.QuartzCrystalNodeBlock;
import net.rensavo.nodesplus.block.RedstoneCrystalNodeBlock;
import net.rensavo.nodesplus.block.SpruceWoodNodeBlock;
import net.rensavo.nodesplus.block.WarpedWoodNodeBlock;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NodesPlusModBlocks {
	/**
	 * Must stay declared above the block constants: static fields initialize in source order, so
	 * every register call below runs during class initialization and would hit a null list if this
	 * line came later. The list order is the order in which blocks reach registerAll.
	 */
	private static final List<Block> REGISTRY = new ArrayList<>();
	/**
	 * Each constant builds its block once and passes it through register, which records it and
	 * hands the same object back, so the field and the registry entry are one instance. A block
	 * left out of a register call here would never be registered.
	 */
	public static final Block OAK_WOOD_NODE = register(new OakWoodNodeBlock());
	public static final Block SPRUCE_WOOD_NODE = register(new SpruceWoodNodeBlock());
	public static final Block BIRCH_WOOD_NODE = register(new BirchWoodNodeBlock());
	public static final Block JUNGLE_WOOD_NODE = register(new JungleWoodNodeBlock());
	public static final Block ACACIAN_WOOD_NODE = register(new AcacianWoodNodeBlock());
	public static final Block DARK_OAK_WOOD_NODE = register(new DarkOakWoodNodeBlock());
	public static final Block CRIMSON_WOOD_NODE = register(new CrimsonWoodNodeBlock());
	public static final Block WARPED_WOOD_NODE = register(new WarpedWoodNodeBlock());
	public static final Block DIAMOND_CRYSTAL_NODE = register(new DiamondCrystalNodeBlock());
	public static final Block EMERALD_CRYSTAL_NODE = register(new EmeraldCrystalNodeBlock());
	public static final Block LAPIS_CRYSTAL_NODE = register(new LapisCrystalNodeBlock());
	public static final Block REDSTONE_CRYSTAL_NODE = register(new RedstoneCrystalNodeBlock());
	public static final Block AMETHYST_CRYSTAL_NODE = register(new AmethystCrystalNodeBlock());
	public static final Block GLOWSTONE_CRYSTAL_NODE = register(new GlowstoneCrystalNodeBlock());
	public static final Block QUARTZ_CRYSTAL_NODE = register(new QuartzCrystalNodeBlock());
	public static final Block GOLD_MINERAL_NODE = register(new GoldMineralNodeBlock());
	public static final Block IRON_MINERAL_NODE = register(new IronMineralNodeBlock());
	public static final Block COAL_MINERAL_NODE = register(new CoalMineralNodeBlock());
	public static final Block COPPER_MINERAL_NODE = register(new CopperMineralNodeBlock());
	/**
	 * The hidden variants follow the same pattern and become registry entries of their own,
	 * separate from the visible blocks above.
	 */
	public static final Block HIDDEN_OAK_WOOD_NODE = register(new HiddenOakWoodNodeBlock());
	public static final Block HIDDEN_SPRUCE_WOOD_NODE = register(new HiddenSpruceWoodNodeBlock());
	public static final Block HIDDEN_BIRCH_WOOD_NODE = register(new HiddenBirchWoodNodeBlock());
	public static final Block HIDDEN_JUNGLE_WOOD_NODE = register(new HiddenJungleWoodNodeBlock());
	public static final Block HIDDEN_ACACIA_WOOD_NODE = register(new HiddenAcaciaWoodNodeBlock());
	public static final Block HIDDEN_DARK_OAK_WOOD_NODE = register(new HiddenDarkOakWoodNodeBlock());
	public static final Block HIDDEN_CRIMSON_WOOD_NODE = register(new HiddenCrimsonWoodNodeBlock());
	public static final Block HIDDEN_WARPED_WOOD_NODE = register(new HiddenWarpedWoodNodeBlock());
	public static final Block HIDDEN_DIAMOND_CRYSTAL_NODE = register(new HiddenDiamondCrystalNodeBlock());
	public static final Block HIDDEN_EMERALD_CRYSTAL_NODE = register(new HiddenEmeraldCrystalNodeBlock());
	public static final Block HIDDEN_LAPIS_CRYSTAL_NODE = register(new HiddenLapisCrystalNodeBlock());
	public static final Block HIDDEN_REDSTONE_CRYSTAL_NODE = register(new HiddenRedstoneCrystalNodeBlock());
	public static final Block HIDDEN_AMETHYST_CRYSTAL_NODE = register(new HiddenAmethystCrystalNodeBlock());
	public static final Block HIDDEN_GLOWSTONE_CRYSTAL_NODE = register(new HiddenGlowstoneCrystalNodeBlock());
	public static final Block HIDDEN_QUARTZ_CRYSTAL_NODE = register(new HiddenQuartzCrystalNodeBlock());
	public static final Block HIDDEN_GOLD_MINERAL_NODE = register(new HiddenGoldMineralNodeBlock());
	public static final Block HIDDEN_IRON_MINERAL_NODE = register(new HiddenIronMineralNodeBlock());
	public static final Block HIDDEN_COAL_MINERAL_NODE = register(new HiddenCoalMineralNodeBlock());
	public static final Block HIDDEN_COPPER_MINERAL_NODE = register(new HiddenCopperMineralNodeBlock());

	/**
	 * Returns its argument unchanged so it can sit inside a field initializer. It does not check
	 * for duplicates, so registering the same object twice puts it in the list twice.
	 */
	private static Block register(Block block) {
		REGISTRY.add(block);
		return block;
	}

	/**
	 * Forge routes this handler by the event's generic type, so it runs for the block registry
	 * only. toArray with an empty Block array yields a new array sized to the list, here 38
	 * entries, and registerAll adds them in declaration order.
	 */
	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event) {
		event.getRegistry().registerAll(REGISTRY.toArray(new Block[0]));
	}

	/**
	 * Limited to the client distribution by value = Dist.CLIENT, so a dedicated server never loads
	 * this class or the calls in it.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// The calls are listed by hand, one per block class, in the same order as the
			// constants. A new block class gets its registerRenderLayer call only if a line is
			// added here as well, and what each call sets up lives in that block class.
			OakWoodNodeBlock.registerRenderLayer();
			SpruceWoodNodeBlock.registerRenderLayer();
			BirchWoodNodeBlock.registerRenderLayer();
			JungleWoodNodeBlock.registerRenderLayer();
			AcacianWoodNodeBlock.registerRenderLayer();
			DarkOakWoodNodeBlock.registerRenderLayer();
			CrimsonWoodNodeBlock.registerRenderLayer();
			WarpedWoodNodeBlock.registerRenderLayer();
			DiamondCrystalNodeBlock.registerRenderLayer();
			EmeraldCrystalNodeBlock.registerRenderLayer();
			LapisCrystalNodeBlock.registerRenderLayer();
			RedstoneCrystalNodeBlock.registerRenderLayer();
			AmethystCrystalNodeBlock.registerRenderLayer();
			GlowstoneCrystalNodeBlock.registerRenderLayer();
			QuartzCrystalNodeBlock.registerRenderLayer();
			GoldMineralNodeBlock.registerRenderLayer();
			IronMineralNodeBlock.registerRenderLayer();
			CoalMineralNodeBlock.registerRenderLayer();
			CopperMineralNodeBlock.registerRenderLayer();
			HiddenOakWoodNodeBlock.registerRenderLayer();
			HiddenSpruceWoodNodeBlock.registerRenderLayer();
			HiddenBirchWoodNodeBlock.registerRenderLayer();
			HiddenJungleWoodNodeBlock.registerRenderLayer();
			HiddenAcaciaWoodNodeBlock.registerRenderLayer();
			HiddenDarkOakWoodNodeBlock.registerRenderLayer();
			HiddenCrimsonWoodNodeBlock.registerRenderLayer();
			HiddenWarpedWoodNodeBlock.registerRenderLayer();
			HiddenDiamondCrystalNodeBlock.registerRenderLayer();
			HiddenEmeraldCrystalNodeBlock.registerRenderLayer();
			HiddenLapisCrystalNodeBlock.registerRenderLayer();
			HiddenRedstoneCrystalNodeBlock.registerRenderLayer();
			HiddenAmethystCrystalNodeBlock.registerRenderLayer();
			HiddenGlowstoneCrystalNodeBlock.registerRenderLayer();
			HiddenQuartzCrystalNodeBlock.registerRenderLayer();
			HiddenGoldMineralNodeBlock.registerRenderLayer();
			HiddenIronMineralNodeBlock.registerRenderLayer();
			HiddenCoalMineralNodeBlock.registerRenderLayer();
			HiddenCopperMineralNodeBlock.registerRenderLayer();
		}
	}
}
