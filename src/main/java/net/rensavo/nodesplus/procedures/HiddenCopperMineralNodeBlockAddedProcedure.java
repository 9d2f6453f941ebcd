/*
 * Runs on the server when the block entity at the position has PlacedByPlayer set. Takes the
 * copper value under mineral_nodes in growth_time.json from the game directory's
 * config/nodes_plus/nodes folder and writes it to the block entity as the Timer double. No block
 * entity, no flag or no file means no write. A read or parse failure prints the stack trace and
 * stores 0.
 */
package net.rensavo.nodesplus.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.FMLPaths;

public class HiddenCopperMineralNodeBlockAddedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		File file = new File("");
		JsonObject objectNodes = new JsonObject();
		JsonObject objectMain = new JsonObject();
		double time = 0;
		if (!(world.m_5776_())) {
			// Without a block entity the helper yields false, so the whole read is skipped.
			if (new Object() {
				public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getTileData().m_128471_(tag);
					return false;
				}
			}.getValue(world, new BlockPos((int) (x), (int) (y), (int) (z)), "PlacedByPlayer")) {
				// Each call opens the file anew, so edits to it apply to the next hidden copper
				// node added.
				file = new File((FMLPaths.GAMEDIR.get().toString() + "/config/nodes_plus/nodes/"), File.separator + "growth_time.json");
				if ((file.exists())) {
					try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
						StringBuilder jsonstringbuilder = new StringBuilder();
						String line;
						while ((line = bufferedReader.readLine()) != null) {
							// Joining lines without newlines keeps the JSON valid, since
							// whitespace between tokens carries no meaning.
							jsonstringbuilder.append(line);
						}
						objectMain = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
						objectNodes = objectMain.get("mineral_nodes").getAsJsonObject();
						// If mineral_nodes or copper is absent, get returns null and the chained
						// call throws; the exception is caught below and time remains 0. A numeric
						// string like "600" parses to 600.0.
						time = objectNodes.get("copper").getAsDouble();
					} catch (IOException | RuntimeException e) {
						e.printStackTrace();
					}
					// This is reached whether or not the read succeeded, as long as the file
					// exists, so an unreadable file still sets Timer to 0.
					if (!(world.m_5776_())) {
						BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z));
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getTileData().m_128347_("Timer", time);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
				}
			}
		}
	}
}
