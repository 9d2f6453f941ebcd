/*
 * Helpers shared by the tests: the table of node kinds, registry lookup, the game directory
 * property and config file writing. They also include a simulated right-click and readers for
 * block entity data and dropped items. Tests call useGameDir, and writeConfig where needed, before
 * they build a server, so the server's config reads find these files.
 */
package net.rensavo.nodesplus;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/** What the tests share: the 19 node kinds, config files, and a player's right-click. */
final class Nodes {
	/** A kind: its visible and hidden block names, config category and key, and the item a harvest drops. */
	record Kind(String visible, String hidden, String category, String key, String drop, String sound) {
	}

	/**
	 * 19 kinds: 8 wood, 7 crystal and 4 mineral. A wood kind's visible name can differ from its
	 * key; for example, acacian_wood_node pairs with hidden_acacia_wood_node and the key acacia.
	 */
	static final List<Kind> KINDS = List.of(
			wood("oak", "oak", "oak_log"), wood("spruce", "spruce", "spruce_log"), wood("birch", "birch", "birch_log"),
			wood("jungle", "jungle", "jungle_log"), wood("acacian", "acacia", "acacia_log"), wood("dark_oak", "dark_oak", "dark_oak_log"),
			wood("crimson", "crimson", "crimson_stem"), wood("warped", "warped", "warped_stem"),
			crystal("amethyst", "amethyst_shard"), crystal("diamond", "diamond"), crystal("emerald", "emerald"),
			crystal("glowstone", "glowstone_dust"), crystal("lapis", "lapis_lazuli"), crystal("quartz", "quartz"), crystal("redstone", "redstone"),
			mineral("coal", "coal"), mineral("copper", "raw_copper"), mineral("gold", "raw_gold"), mineral("iron", "raw_iron"));

	/**
	 * For example, wood("oak", "oak", "oak_log") gives oak_wood_node, hidden_oak_wood_node, the
	 * category wood_nodes, the key oak, the drop oak_log and the sound block.wood.break.
	 */
	private static Kind wood(String visible, String key, String drop) {
		return new Kind(visible + "_wood_node", "hidden_" + key + "_wood_node", "wood_nodes", key, drop, "block.wood.break");
	}

	/**
	 * Crystal and mineral kinds use one name for both the visible and the hidden block, so their
	 * names always match.
	 */
	private static Kind crystal(String key, String drop) {
		return new Kind(key + "_crystal_node", "hidden_" + key + "_crystal_node", "crystal_nodes", key, drop, "block.glass.break");
	}

	private static Kind mineral(String key, String drop) {
		return new Kind(key + "_mineral_node", "hidden_" + key + "_mineral_node", "mineral_nodes", key, drop, "block.stone.break");
	}

	/**
	 * Looks up a node block by its path in the nodes_plus namespace.
	 */
	static Block block(String name) {
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("nodes_plus", name));
	}

	/**
	 * Sets a JVM-wide system property, so it stays in force for later tests until another call
	 * replaces it.
	 */
	static void useGameDir(Path dir) {
		System.setProperty(FMLPaths.GAMEDIR_PROPERTY, dir.toString());
	}

	/** Writes both config files, every kind holding the same size and growth time. */
	static void writeConfig(Path gameDir, int inventorySize, int growthTime) throws IOException {
		// This is the same folder that ConfigFilesTest reads.
		Path dir = gameDir.resolve("config/nodes_plus/nodes");
		Files.createDirectories(dir);
		Files.writeString(dir.resolve("inventory_size.json"), config(inventorySize));
		Files.writeString(dir.resolve("growth_time.json"), config(growthTime));
	}

	/**
	 * For example, config(3) gives {"_fv": 1, "wood_nodes": {"oak": 3, ...}, "crystal_nodes":
	 * {...}, "mineral_nodes": {...}}, with whole numbers written without a decimal.
	 */
	private static String config(int value) {
		StringBuilder json = new StringBuilder("{\"_fv\": 1");
		for (String category : List.of("wood_nodes", "crystal_nodes", "mineral_nodes")) {
			json.append(", \"").append(category).append("\": {");
			json.append(KINDS.stream().filter(k -> k.category().equals(category)).map(k -> "\"" + k.key() + "\": " + value).collect(Collectors.joining(", ")));
			json.append("}");
		}
		return json.append("}").toString();
	}

	/**
	 * Calls the block's use method with the main hand and a hit on the top face at the top centre
	 * of the block; player may be null.
	 */
	static void rightClick(ServerLevel level, BlockPos pos, Player player) {
		BlockState state = level.m_8055_(pos);
		state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false));
	}

	/**
	 * Reads a number from the block entity's custom data as a double, which the tests compare with
	 * whole counts.
	 */
	static double data(ServerLevel level, BlockPos pos, String key) {
		return level.m_7702_(pos).getTileData().m_128459_(key);
	}

	/**
	 * Gives one registry path for each item entity, in list order. Stack sizes are not read, so
	 * three dropped items show as three entries only if they are three entities.
	 */
	static List<String> droppedItems(ServerLevel level) {
		return level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_().m_41720_().getRegistryName().m_135815_()).toList();
	}
}
