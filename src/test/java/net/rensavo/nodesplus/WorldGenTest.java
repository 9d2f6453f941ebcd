/*
 * Checks where world generation places node blocks. world builds 4 by 4 chunks in one biome, fills
 * every column from y 1 up to top with a block chosen by y, and runs feature placement for each
 * chunk with a fixed seed. nodes then scans every position for blocks whose name matches a
 * pattern. The tests check which nodes appear in which biome and dimension, what block lies below
 * them and their heights. They also check that a generated node fills its item count from the
 * config at its first tick.
 */
package net.rensavo.nodesplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

class WorldGenTest {
	/**
	 * 4 chunks each way gives 64 by 64 columns.
	 */
	private static final int CHUNKS = 4;

	@TempDir
	Path gameDir;

	@BeforeAll
	static void load() {
		ModLoader.load(Dist.DEDICATED_SERVER);
	}

	/** A level of CHUNKS x CHUNKS chunks in one biome, each column built by the given function from y. */
	private static ServerLevel world(ResourceLocation dimension, String biome, Function<Integer, Block> column, int top) {
		MinecraftServer server = new MinecraftServer();
		// The dimension is chosen by path alone: the_nether picks one level and any other path the
		// other. The biome is set separately, so a test can pair a biome with a dimension it does
		// not belong to.
		ServerLevel level = server.m_129880_(dimension.m_135815_().equals("the_nether") ? Level.f_46429_ : Level.f_46428_);
		level.setBiomes(pos -> Biome.of(new ResourceLocation(biome)));
		// Columns are filled from y 1, so y 0 keeps whatever the level holds there.
		for (int x = 0; x < CHUNKS * 16; x++)
			for (int z = 0; z < CHUNKS * 16; z++)
				for (int y = 1; y <= top; y++)
					level.putState(new BlockPos(x, y, z), column.apply(y).m_49966_());
		// Each chunk gets its own fixed seed, so every run places the same features; for example,
		// chunk (1, 2) gets 42 + 31 + 2 = 75.
		for (int cx = 0; cx < CHUNKS; cx++)
			for (int cz = 0; cz < CHUNKS; cz++)
				ChunkGenerator.placeFeatures(level, cx, cz, 42L + cx * 31 + cz);
		return level;
	}

	/** Every node placed, as its position. */
	private static List<BlockPos> nodes(ServerLevel level, String name) {
		// name is a regex after the namespace, so ".*_node" matches every node block; the scan
		// runs from y 0 to Level.MAX_Y.
		List<BlockPos> found = new ArrayList<>();
		for (int x = 0; x < CHUNKS * 16; x++)
			for (int z = 0; z < CHUNKS * 16; z++)
				for (int y = 0; y <= Level.MAX_Y; y++)
					if (level.m_8055_(new BlockPos(x, y, z)).m_60734_().getRegistryName().toString().matches("nodes_plus:" + name))
						found.add(new BlockPos(x, y, z));
		return found;
	}

	/**
	 * Gives the block directly beneath pos.
	 */
	private static Block below(ServerLevel level, BlockPos pos) {
		return level.m_8055_(pos.m_142082_(0, -1, 0)).m_60734_();
	}

	private static boolean tagged(String tag, Block block) {
		return BlockTags.m_13115_().m_7689_(new ResourceLocation(tag)).m_8110_(block);
	}

	@Test
	void woodNodesGrowOnGrassInTheirBiomeAndDimensionOnly() {
		ResourceLocation overworld = new ResourceLocation("overworld");
		// A single layer at y 1, so any oak node must stand on it at y 2.
		ServerLevel forest = world(overworld, "forest", y -> Blocks.f_50440_, 1);
		List<BlockPos> oaks = nodes(forest, "oak_wood_node");
		assertFalse(oaks.isEmpty());
		for (BlockPos pos : oaks)
			assertEquals(Blocks.f_50440_, below(forest, pos));
		// No node of any kind may appear in the desert, in a crimson_forest layout placed in the
		// overworld, or in a forest biome placed in the nether.
		assertEquals(List.of(), nodes(world(overworld, "desert", y -> Blocks.f_50440_, 1), ".*_node"));
		assertEquals(List.of(), nodes(world(overworld, "crimson_forest", y -> y == 1 ? Blocks.f_50699_ : Blocks.f_50134_, 40), ".*_node"));
		assertEquals(List.of(), nodes(world(new ResourceLocation("the_nether"), "forest", y -> Blocks.f_50440_, 1), ".*_node"));
	}

	@Test
	void undergroundNodesKeepToTheirRock() {
		// Stone with a layer of air every sixth block; in the badlands terracotta from y 30 up.
		ServerLevel plains = world(new ResourceLocation("overworld"), "plains", y -> y % 6 == 0 ? Blocks.f_50016_ : Blocks.f_50069_, 70);
		ServerLevel badlands = world(new ResourceLocation("overworld"), "badlands", y -> y % 6 == 0 ? Blocks.f_50016_ : y >= 30 ? Blocks.f_50352_ : Blocks.f_50122_, 70);
		// Covers every crystal and mineral node at once.
		List<BlockPos> underground = nodes(plains, ".*_(crystal|mineral)_node");
		assertTrue(underground.size() > 10, underground.size() + " nodes");
		for (BlockPos pos : underground) {
			assertTrue(tagged("minecraft:base_stone_overworld", below(plains, pos)), pos.toString());
			// Each underground node stands on overworld base stone at y 5 or higher.
			assertTrue(pos.m_123342_() >= 5, pos.toString());
		}
		// In plains, gold nodes stay at y 29 or lower.
		for (BlockPos pos : nodes(plains, "gold_mineral_node"))
			assertTrue(pos.m_123342_() <= 29, pos.toString());
		// In the badlands, gold may also appear above y 30, up to 76, on terracotta or stone.
		List<BlockPos> highGold = nodes(badlands, "gold_mineral_node").stream().filter(p -> p.m_123342_() > 30).toList();
		assertFalse(highGold.isEmpty());
		for (BlockPos pos : highGold) {
			assertTrue(pos.m_123342_() <= 76, pos.toString());
			assertTrue(tagged("minecraft:terracotta", below(badlands, pos)) || tagged("minecraft:base_stone_overworld", below(badlands, pos)), pos.toString());
		}
	}

	@Test
	void netherForestsGetGlowstoneAndTheirOwnWood() {
		ResourceLocation nether = new ResourceLocation("the_nether");
		// Netherrack with a layer of air every sixth block, each floor topped with the forest's nylium.
		ServerLevel crimson = world(nether, "crimson_forest", y -> y % 6 == 0 ? Blocks.f_50016_ : y % 6 == 5 ? Blocks.f_50699_ : Blocks.f_50134_, 127);
		ServerLevel warped = world(nether, "warped_forest", y -> y % 6 == 0 ? Blocks.f_50016_ : y % 6 == 5 ? Blocks.f_50690_ : Blocks.f_50134_, 127);
		// Each nether forest grows only its own wood node, and crimson also gets glowstone.
		assertFalse(nodes(crimson, "crimson_wood_node").isEmpty());
		assertEquals(List.of(), nodes(crimson, "warped_wood_node"));
		assertFalse(nodes(warped, "warped_wood_node").isEmpty());
		assertEquals(List.of(), nodes(warped, "crimson_wood_node"));
		assertFalse(nodes(crimson, "glowstone_crystal_node").isEmpty());
	}

	@Test
	void quartzNodesGrowOnNetherFloorsAndFillAtTheirFirstTick() throws Exception {
		Nodes.useGameDir(gameDir);
		Nodes.writeConfig(gameDir, 4, 5);
		// Netherrack with a layer of air every sixth block, so nodes can stand at y 36, 42, ... 72.
		Function<Integer, Block> floors = y -> y % 6 == 0 ? Blocks.f_50016_ : Blocks.f_50134_;
		ServerLevel wastes = world(new ResourceLocation("the_nether"), "nether_wastes", floors, 127);
		List<BlockPos> quartz = nodes(wastes, "quartz_crystal_node");
		// At least one quartz node must be at y 54 or lower.
		assertTrue(quartz.stream().anyMatch(pos -> pos.m_123342_() <= 54), quartz.toString());
		// A single tick fills every generated node, so the item count of 4 can be checked.
		wastes.tick();
		for (BlockPos pos : quartz) {
			// Each quartz node lies between y 32 and 76, on nether base stone.
			assertTrue(pos.m_123342_() >= 32 && pos.m_123342_() <= 76, pos.toString());
			assertTrue(tagged("minecraft:base_stone_nether", below(wastes, pos)), pos.toString());
			assertEquals(4, Nodes.data(wastes, pos, "ItemCount"));
		}
		// The same biome and layout placed in the overworld gives no quartz nodes.
		assertEquals(List.of(), nodes(world(new ResourceLocation("overworld"), "nether_wastes", floors, 127), "quartz_crystal_node"));
	}

	@Test
	void aGeneratedNodeFillsItselfAtItsFirstTick() throws Exception {
		Nodes.useGameDir(gameDir);
		Nodes.writeConfig(gameDir, 2, 5);
		ServerLevel forest = world(new ResourceLocation("overworld"), "forest", y -> Blocks.f_50440_, 1);
		BlockPos pos = nodes(forest, "oak_wood_node").get(0);
		// Before its first tick a generated node holds nothing.
		assertEquals(0, Nodes.data(forest, pos, "ItemCount"));
		forest.tick();
		assertEquals(2, Nodes.data(forest, pos, "ItemCount"));
		// Moves to day 1, whose moon is not full, so the click gives a plain harvest.
		forest.m_8615_(24000 + 1000);
		Nodes.rightClick(forest, pos, new Player(forest));
		// The click drops the 2 items that the first tick filled in.
		assertEquals(List.of("oak_log", "oak_log"), Nodes.droppedItems(forest));
	}
}
