/*
 * Checks behaviour shared by all 38 node blocks, visible and hidden alike. This covers the state
 * chosen on placement, which held items allow harvesting, and the block entity each block carries.
 * It also covers the push reaction, the loot of a visible node and the item picked from a hidden
 * one. The level and position are instance fields, so each test method gets its own server level,
 * while load() runs once before any instance is made.
 */
package net.rensavo.nodesplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class NodeBlockTest {
	private final ServerLevel level = new MinecraftServer().m_129783_();
	private final BlockPos pos = new BlockPos(3, 64, 3);

	@BeforeAll
	static void load() {
		ModLoader.load(Dist.DEDICATED_SERVER);
	}

	private static boolean canHarvest(Block block, Player player, Item held) {
		// Puts the held item into the inventory at the index the inventory itself gives, then asks
		// about the block's default state with a null level at the origin.
		player.m_150109_().f_35974_.set(player.m_150109_().f_35977_, new ItemStack(held));
		return block.canHarvestBlock(block.m_49966_(), null, new BlockPos(0, 0, 0), player);
	}

	@Test
	void placementFacesThePlayerAndIsWaterloggedOnlyInWater() {
		Player player = new Player(level);
		// The test expects placement by this player to face south.
		player.m_7678_(0, 64, 0, 180, 0);
		for (Nodes.Kind kind : Nodes.KINDS) {
			for (Block block : List.of(Nodes.block(kind.visible()), Nodes.block(kind.hidden()))) {
				// The dry case first puts one vanilla block at the spot and the wet case another;
				// only the second must give waterlogged true and a non-empty fluid state.
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				BlockState dry = block.m_5573_(new BlockPlaceContext(level, player, pos));
				assertEquals(Direction.SOUTH, dry.m_61143_(block.m_49965_().m_61081_("facing")), block.toString());
				assertEquals(false, dry.m_61143_(block.m_49965_().m_61081_("waterlogged")), block.toString());
				level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
				BlockState wet = block.m_5573_(new BlockPlaceContext(level, player, pos));
				assertEquals(true, wet.m_61143_(block.m_49965_().m_61081_("waterlogged")), block.toString());
				assertFalse(wet.m_60819_().m_76178_(), block.toString());
			}
		}
	}

	@Test
	void visibleNodesNeedADiamondToolAndHiddenOnesAnyTieredTool() {
		Player player = new Player(level);
		Item wooden = new TieredItem(Tiers.WOOD, new Item.Properties());
		Item iron = new TieredItem(Tiers.IRON, new Item.Properties());
		Item diamond = new TieredItem(Tiers.DIAMOND, new Item.Properties());
		for (Nodes.Kind kind : Nodes.KINDS) {
			Block visible = Nodes.block(kind.visible());
			Block hidden = Nodes.block(kind.hidden());
			// Visible nodes refuse an empty hand, a plain block item and an iron-tier tool but
			// accept a diamond-tier one. Hidden nodes refuse the empty hand but accept even a
			// wood-tier tool.
			assertFalse(canHarvest(visible, player, Blocks.f_50016_.m_5456_()), kind.visible());
			assertFalse(canHarvest(hidden, player, Blocks.f_50016_.m_5456_()), kind.hidden());
			assertFalse(canHarvest(visible, player, Blocks.f_50069_.m_5456_()), kind.visible());
			assertFalse(canHarvest(visible, player, iron), kind.visible());
			assertTrue(canHarvest(visible, player, diamond), kind.visible());
			assertTrue(canHarvest(hidden, player, wooden), kind.hidden());
		}
	}

	@Test
	void nodesKeepTheirBlockEntityDropThemselvesAndStayPut() {
		for (Nodes.Kind kind : Nodes.KINDS) {
			Block visible = Nodes.block(kind.visible());
			Block hidden = Nodes.block(kind.hidden());
			for (Block block : List.of(visible, hidden)) {
				level.m_7731_(pos, block.m_49966_(), 3);
				// The block entity at the spot must have the type registered under the block's own
				// name.
				assertSame(ForgeRegistries.BLOCK_ENTITIES.getValue(block.getRegistryName()), level.m_7702_(pos).m_58903_(), block.toString());
				// PushReaction.BLOCK means pistons cannot move the node.
				assertEquals(PushReaction.BLOCK, block.m_5537_(block.m_49966_()), block.toString());
			}
			// The loot of a visible node is one stack of its own item.
			List<ItemStack> drops = visible.m_7381_(visible.m_49966_(), new LootContext.Builder(level));
			assertEquals(1, drops.size());
			assertSame(visible.m_5456_(), drops.get(0).m_41720_());
			// Picking a hidden node gives the item of the visible one; the player and hit
			// arguments are null.
			assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("nodes_plus", kind.visible())),
					hidden.getPickBlock(hidden.m_49966_(), null, level, pos, null).m_41720_(), kind.hidden());
		}
	}
}
