/*
 * Boots the mods from the game directory given as the only argument, prints how many registry keys
 * each registry holds under "nodes_plus", then runs three scripted checks. First it places three
 * nodes, right-clicks each, prints the drops and ticks until the node comes back. Next it harvests
 * eight oak nodes after setting a new time value, reporting any "cursed_node" sound and the
 * entities that appear. Last it generates features over a grass area on a second server and
 * tallies the blocks one layer above.
 */
package nodesplus.example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/** Does the host's part: boots the stand-in with the mod in a game directory, logs a player in and plays a little. */
public class NodesPlusExample {
	public static void main(String[] args) {
		// Exactly one argument is accepted; anything else exits with status 2.
		if (args.length != 1) {
			System.err.println("usage: NodesPlusExample <game directory>");
			System.exit(2);
		}
		// The property is set before ModLoader.load runs and before FMLPaths.GAMEDIR is read
		// below.
		System.setProperty(FMLPaths.GAMEDIR_PROPERTY, args[0]);
		ModLoader.load(Dist.DEDICATED_SERVER);
		System.out.println("registered: " + count(ForgeRegistries.BLOCKS) + " node blocks, " + count(ForgeRegistries.ITEMS) + " items, "
				+ count(ForgeRegistries.BLOCK_ENTITIES) + " block entity types, " + count(ForgeRegistries.PARTICLE_TYPES) + " particle types, "
				+ count(ForgeRegistries.SOUND_EVENTS) + " sound, " + count(ForgeRegistries.FEATURES) + " features");

		MinecraftServer server = new MinecraftServer();
		Player player = server.logIn();
		for (String name : List.of("growth_time.json", "inventory_size.json")) {
			Path file = FMLPaths.GAMEDIR.get().resolve("config/nodes_plus/nodes/" + name);
			System.out.println(file + (Files.exists(file) ? " now exists" : " is missing"));
		}

		ServerLevel level = server.m_129783_();
		level.m_8615_(24000 + 6000);
		int x = 0;
		for (String name : List.of("oak_wood_node", "diamond_crystal_node", "coal_mineral_node")) {
			// The += runs before the BlockPos is built, so the nodes sit at x 4, 8 and 12.
			BlockPos pos = new BlockPos(x += 4, 64, 0);
			Block node = block(name);
			level.m_7731_(pos, node.m_49966_(), 3);
			// "ItemCount" is read as a double and cast to int, so any fraction is dropped.
			System.out.println(name + " placed, holding " + (int) level.m_7702_(pos).getTileData().m_128459_("ItemCount"));
			// Clearing entities first means drops() counts only what this one click produced.
			level.getEntities().clear();
			rightClick(level, pos, player);
			System.out.println("  right-clicked: dropped " + drops(level) + ", now " + level.m_8055_(pos).m_60734_().getRegistryName());
			int ticks = 0;
			// Ticking stops when the node block is back at pos or after 100000 ticks, so a printed
			// 100000 may mean it never returned.
			while (level.m_8055_(pos).m_60734_() != node && ticks < 100000) {
				level.tick();
				ticks++;
			}
			System.out.println("  grew back after " + ticks + " ticks");
		}

		// 8 * 24000 + 14000 gives 206000.
		level.m_8615_(8 * 24000 + 14000);
		System.out.println("full moon, moon phase " + level.m_6042_().m_63936_(level.m_8044_()) + ":");
		for (int click = 0; click < 8; click++) {
			// Columns fall at x 0, 5, … 35 on row z 20, apart from the first row at z 0.
			BlockPos pos = new BlockPos(click * 5, 64, 20);
			level.m_7731_(pos, block("oak_wood_node").m_49966_(), 3);
			level.getEntities().clear();
			level.getPlayedSounds().clear();
			rightClick(level, pos, player);
			// Only the path "cursed_node" is compared, so a sound of that path in any namespace
			// matches.
			boolean cursed = level.getPlayedSounds().stream().anyMatch(s -> s.sound().getRegistryName().m_135815_().equals("cursed_node"));
			System.out.println("  harvest " + (click + 1) + ": " + (cursed ? "danger! " : "") + entities(level) + (player.m_21220_().isEmpty() ? "" : ", effects on the player " + player.m_21220_().size()));
		}

		// This level comes from a newly constructed server, not the one used above.
		ServerLevel world = new MinecraftServer().m_129783_();
		// Columns with x below 32 get forest and the rest savanna, so the 64-wide area splits into
		// two halves of 32.
		world.setBiomes(pos -> Biome.of(new ResourceLocation(pos.m_123341_() < 32 ? "forest" : "savanna")));
		for (int bx = 0; bx < 64; bx++)
			for (int bz = 0; bz < 32; bz++)
				world.putState(new BlockPos(bx, 64, bz), Blocks.f_50440_.m_49966_());
		Map<String, Integer> placed = new TreeMap<>();
		// Four by two calls with seed 1234L cover 8 chunks, the same 64 by 32 area filled with
		// grass above.
		for (int cx = 0; cx < 4; cx++)
			for (int cz = 0; cz < 2; cz++)
				ChunkGenerator.placeFeatures(world, cx, cz, 1234L);
		for (int bx = 0; bx < 64; bx++)
			for (int bz = 0; bz < 32; bz++)
				placed.merge(world.m_8055_(new BlockPos(bx, 65, bz)).m_60734_().getRegistryName().m_135815_(), 1, Integer::sum);
		// TreeMap keeps the names sorted, and removing "air" leaves only placed blocks.
		placed.remove("air");
		System.out.println("world generation on 8 chunks of grass, forest then savanna: " + placed);
	}

	private static Block block(String name) {
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("nodes_plus", name));
	}

	private static long count(IForgeRegistry<?> registry) {
		// Only keys whose m_135827_() equals "nodes_plus" are counted.
		return registry.getKeys().stream().filter(k -> k.m_135827_().equals("nodes_plus")).count();
	}

	private static void rightClick(Level level, BlockPos pos, Player player) {
		BlockState state = level.m_8055_(pos);
		// The hit lies at the centre of the top face, (x + 0.5, y + 1, z + 0.5) facing UP, and the
		// returned result is ignored.
		state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false));
	}

	private static Map<String, Integer> drops(Level level) {
		Map<String, Integer> items = new TreeMap<>();
		for (Entity entity : level.getEntities())
			if (entity instanceof ItemEntity item)
				items.merge(item.m_32055_().m_41720_().getRegistryName().m_135815_(), item.m_32055_().m_41613_(), Integer::sum);
		return items;
	}

	private static String entities(Level level) {
		// The item tally from drops() is extended with one count per entity that is neither an
		// item nor a player, keyed by its type's toString.
		Map<String, Integer> found = drops(level);
		for (Entity entity : level.getEntities())
			if (!(entity instanceof ItemEntity) && !(entity instanceof Player))
				found.merge(entity.m_6095_().toString(), 1, Integer::sum);
		return found.toString();
	}
}
