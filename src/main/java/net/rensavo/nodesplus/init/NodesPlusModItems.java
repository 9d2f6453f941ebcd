/*
 * Wraps each block from NodesPlusModBlocks in a BlockItem, collects the items in a private list,
 * and registers the whole list when Forge fires the item registration event on the mod bus. The
 * visible node blocks get items given the mod's creative tab, while each hidden block gets an item
 * whose tab argument is null. Items are built during class initialization, so reading the block
 * constants here forces NodesPlusModBlocks to initialize first. The tab value used is whatever
 * NodesPlusModTabs holds at that moment.
 */
package net.rensavo.nodesplus.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NodesPlusModItems {
	/**
	 * Declared before the item constants for the same reason as in the block class: static
	 * initializers run top to bottom, and register adds to this list.
	 */
	private static final List<Item> REGISTRY = new ArrayList<>();
	/**
	 * TAB_NODES_PLUS_TAB is read once, at class initialization, and is assigned only in
	 * NodesPlusModTabs.load. These items therefore capture null unless load has run before this
	 * class is first touched.
	 */
	public static final Item OAK_WOOD_NODE = register(NodesPlusModBlocks.OAK_WOOD_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item SPRUCE_WOOD_NODE = register(NodesPlusModBlocks.SPRUCE_WOOD_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item BIRCH_WOOD_NODE = register(NodesPlusModBlocks.BIRCH_WOOD_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item JUNGLE_WOOD_NODE = register(NodesPlusModBlocks.JUNGLE_WOOD_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item ACACIAN_WOOD_NODE = register(NodesPlusModBlocks.ACACIAN_WOOD_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item DARK_OAK_WOOD_NODE = register(NodesPlusModBlocks.DARK_OAK_WOOD_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item CRIMSON_WOOD_NODE = register(NodesPlusModBlocks.CRIMSON_WOOD_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item WARPED_WOOD_NODE = register(NodesPlusModBlocks.WARPED_WOOD_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item DIAMOND_CRYSTAL_NODE = register(NodesPlusModBlocks.DIAMOND_CRYSTAL_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item EMERALD_CRYSTAL_NODE = register(NodesPlusModBlocks.EMERALD_CRYSTAL_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item LAPIS_CRYSTAL_NODE = register(NodesPlusModBlocks.LAPIS_CRYSTAL_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item REDSTONE_CRYSTAL_NODE = register(NodesPlusModBlocks.REDSTONE_CRYSTAL_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item AMETHYST_CRYSTAL_NODE = register(NodesPlusModBlocks.AMETHYST_CRYSTAL_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item GLOWSTONE_CRYSTAL_NODE = register(NodesPlusModBlocks.GLOWSTONE_CRYSTAL_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item QUARTZ_CRYSTAL_NODE = register(NodesPlusModBlocks.QUARTZ_CRYSTAL_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item GOLD_MINERAL_NODE = register(NodesPlusModBlocks.GOLD_MINERAL_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item IRON_MINERAL_NODE = register(NodesPlusModBlocks.IRON_MINERAL_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item COAL_MINERAL_NODE = register(NodesPlusModBlocks.COAL_MINERAL_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	public static final Item COPPER_MINERAL_NODE = register(NodesPlusModBlocks.COPPER_MINERAL_NODE, NodesPlusModTabs.TAB_NODES_PLUS_TAB);
	/**
	 * Each of the 19 hidden blocks passes null as the tab, so its item gets null through m_41491_
	 * instead of the mod's tab.
	 */
	public static final Item HIDDEN_OAK_WOOD_NODE = register(NodesPlusModBlocks.HIDDEN_OAK_WOOD_NODE, null);
	public static final Item HIDDEN_SPRUCE_WOOD_NODE = register(NodesPlusModBlocks.HIDDEN_SPRUCE_WOOD_NODE, null);
	public static final Item HIDDEN_BIRCH_WOOD_NODE = register(NodesPlusModBlocks.HIDDEN_BIRCH_WOOD_NODE, null);
	public static final Item HIDDEN_JUNGLE_WOOD_NODE = register(NodesPlusModBlocks.HIDDEN_JUNGLE_WOOD_NODE, null);
	public static final Item HIDDEN_ACACIA_WOOD_NODE = register(NodesPlusModBlocks.HIDDEN_ACACIA_WOOD_NODE, null);
	public static final Item HIDDEN_DARK_OAK_WOOD_NODE = register(NodesPlusModBlocks.HIDDEN_DARK_OAK_WOOD_NODE, null);
	public static final Item HIDDEN_CRIMSON_WOOD_NODE = register(NodesPlusModBlocks.HIDDEN_CRIMSON_WOOD_NODE, null);
	public static final Item HIDDEN_WARPED_WOOD_NODE = register(NodesPlusModBlocks.HIDDEN_WARPED_WOOD_NODE, null);
	public static final Item HIDDEN_DIAMOND_CRYSTAL_NODE = register(NodesPlusModBlocks.HIDDEN_DIAMOND_CRYSTAL_NODE, null);
	public static final Item HIDDEN_EMERALD_CRYSTAL_NODE = register(NodesPlusModBlocks.HIDDEN_EMERALD_CRYSTAL_NODE, null);
	public static final Item HIDDEN_LAPIS_CRYSTAL_NODE = register(NodesPlusModBlocks.HIDDEN_LAPIS_CRYSTAL_NODE, null);
	public static final Item HIDDEN_REDSTONE_CRYSTAL_NODE = register(NodesPlusModBlocks.HIDDEN_REDSTONE_CRYSTAL_NODE, null);
	public static final Item HIDDEN_AMETHYST_CRYSTAL_NODE = register(NodesPlusModBlocks.HIDDEN_AMETHYST_CRYSTAL_NODE, null);
	public static final Item HIDDEN_GLOWSTONE_CRYSTAL_NODE = register(NodesPlusModBlocks.HIDDEN_GLOWSTONE_CRYSTAL_NODE, null);
	public static final Item HIDDEN_QUARTZ_CRYSTAL_NODE = register(NodesPlusModBlocks.HIDDEN_QUARTZ_CRYSTAL_NODE, null);
	public static final Item HIDDEN_GOLD_MINERAL_NODE = register(NodesPlusModBlocks.HIDDEN_GOLD_MINERAL_NODE, null);
	public static final Item HIDDEN_IRON_MINERAL_NODE = register(NodesPlusModBlocks.HIDDEN_IRON_MINERAL_NODE, null);
	public static final Item HIDDEN_COAL_MINERAL_NODE = register(NodesPlusModBlocks.HIDDEN_COAL_MINERAL_NODE, null);
	public static final Item HIDDEN_COPPER_MINERAL_NODE = register(NodesPlusModBlocks.HIDDEN_COPPER_MINERAL_NODE, null);

	/**
	 * Records an already built item and returns it, so the two-argument overload can finish in a
	 * single expression.
	 */
	private static Item register(Item item) {
		REGISTRY.add(item);
		return item;
	}

	/**
	 * Builds the BlockItem with fresh properties, passing tab to m_41491_, and gives it the
	 * block's own registry name, so item and block share an id. The name is read at this moment,
	 * so the block has to carry it before the item constant initializes.
	 */
	private static Item register(Block block, CreativeModeTab tab) {
		return register(new BlockItem(block, new Item.Properties().m_41491_(tab)).setRegistryName(block.getRegistryName()));
	}

	/**
	 * Runs for the item registry event only. It passes the 38 items, one per block, in declaration
	 * order.
	 */
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(REGISTRY.toArray(new Item[0]));
	}
}
