/*
 * Checks each kind's harvest cycle on a day whose moon is not full. A placed visible node fills
 * from the config, and a right-click drops its items and plays its break sound. The click also
 * swaps in the hidden block with the same facing, and the hidden block turns back after its growth
 * time. Config goes into a temporary game directory before level() builds the server. One test
 * writes no config and expects empty nodes that regrow at the next tick; another clicks with a
 * null player and expects nothing to change.
 */
package net.rensavo.nodesplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

class HarvestTest {
	@TempDir
	Path gameDir;

	@BeforeAll
	static void load() {
		ModLoader.load(Dist.DEDICATED_SERVER);
	}

	/** A level on day 1, whose moon is not full, so no harvest brings danger. */
	private static ServerLevel level() {
		ServerLevel level = new MinecraftServer().m_129783_();
		// Day 1, 1000 ticks in.
		level.m_8615_(24000 + 1000);
		return level;
	}

	private static BlockPos placeFacingEast(ServerLevel level, Block block, int x) {
		BlockPos pos = new BlockPos(x, 64, 0);
		BlockState state = block.m_49966_();
		// Facing is set to east so the tests can check that it survives the swap to hidden and
		// back.
		level.m_7731_(pos, state.m_61124_(block.m_49965_().m_61081_("facing"), Direction.EAST), 3);
		return pos;
	}

	/**
	 * Ticks the level up to limit times and returns the first tick at which the position holds
	 * block, or -1. For example, a node with a 5-tick timer is expected back at tick 5, 6 or 7.
	 */
	private static int ticksUntil(ServerLevel level, BlockPos pos, Block block, int limit) {
		for (int tick = 1; tick <= limit; tick++) {
			level.tick();
			if (level.m_8055_(pos).m_60734_() == block)
				return tick;
		}
		return -1;
	}

	@Test
	void everyKindDropsWhatItHoldsHidesAndRegrows() throws Exception {
		Nodes.useGameDir(gameDir);
		Nodes.writeConfig(gameDir, 3, 5);
		ServerLevel level = level();
		Player player = new Player(level);
		int x = 0;
		for (Nodes.Kind kind : Nodes.KINDS) {
			Block visible = Nodes.block(kind.visible());
			// x += 4 gives each kind a fresh spot, 4 blocks along from the previous one.
			BlockPos pos = placeFacingEast(level, visible, x += 4);
			// A newly placed visible node must already hold the configured 3 items.
			assertEquals(3, Nodes.data(level, pos, "ItemCount"), kind.visible());

			level.getEntities().clear();
			level.getPlayedSounds().clear();
			Nodes.rightClick(level, pos, player);
			// The click drops exactly three item entities of the kind's drop item.
			assertEquals(Collections.nCopies(3, kind.drop()), Nodes.droppedItems(level), kind.visible());
			// Exactly one sound plays, matched by registry path, such as block.glass.break for a
			// crystal.
			assertEquals(List.of(kind.sound()), level.getPlayedSounds().stream().map(s -> s.sound().getRegistryName().m_135815_()).toList(), kind.visible());
			BlockState hidden = level.m_8055_(pos);
			assertEquals(Nodes.block(kind.hidden()), hidden.m_60734_(), kind.visible());
			assertEquals(Direction.EAST, hidden.m_61143_(hidden.m_60734_().m_49965_().m_61081_("facing")), kind.visible());
			// The hidden node's timer starts at the configured growth time of 5.
			assertEquals(5, Nodes.data(level, pos, "Timer"), kind.hidden());

			int ticks = ticksUntil(level, pos, visible, 100);
			// The 5-tick timer must bring the visible block back within ticks 5 to 7.
			assertTrue(ticks >= 5 && ticks <= 7, kind.hidden() + " grew back after " + ticks + " ticks");
			// The regrown block keeps the east facing and holds 3 items again.
			assertEquals(Direction.EAST, level.m_8055_(pos).m_61143_(visible.m_49965_().m_61081_("facing")), kind.visible());
			assertEquals(3, Nodes.data(level, pos, "ItemCount"), kind.visible());
		}
	}

	@Test
	void aClickWithoutAPlayerChangesNothing() throws Exception {
		Nodes.useGameDir(gameDir);
		Nodes.writeConfig(gameDir, 3, 5);
		ServerLevel level = level();
		for (String name : List.of("oak_wood_node", "diamond_crystal_node", "iron_mineral_node")) {
			BlockPos pos = placeFacingEast(level, Nodes.block(name), 0);
			// A null player must leave the block in place and drop nothing.
			Nodes.rightClick(level, pos, null);
			assertEquals(Nodes.block(name), level.m_8055_(pos).m_60734_());
			assertEquals(List.of(), Nodes.droppedItems(level));
		}
	}

	@Test
	void withoutConfigFilesANodeHoldsNothingAndRegrowsAtOnce() {
		Nodes.useGameDir(gameDir);
		ServerLevel level = level();
		Player player = new Player(level);
		for (String name : List.of("birch_wood_node", "emerald_crystal_node", "gold_mineral_node")) {
			Block visible = Nodes.block(name);
			BlockPos pos = placeFacingEast(level, visible, 0);
			// With no config files, a new node holds 0 items.
			assertEquals(0, Nodes.data(level, pos, "ItemCount"));
			Nodes.rightClick(level, pos, player);
			assertEquals(List.of(), Nodes.droppedItems(level));
			assertEquals(Nodes.block("hidden_" + name), level.m_8055_(pos).m_60734_());
			// With no config, the hidden block turns back at the very first tick.
			assertEquals(1, ticksUntil(level, pos, visible, 10), name);
		}
	}
}
