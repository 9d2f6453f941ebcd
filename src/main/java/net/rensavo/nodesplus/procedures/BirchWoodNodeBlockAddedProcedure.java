/*
 * When m_5776_ returns false, reads a count for birch from a JSON file under the game directory
 * and stores it as the ItemCount double on the block entity at the truncated position. It then
 * calls m_7260_ with the same state twice. BirchWoodNodeUpdateTickProcedure calls it again while
 * that count reads 0.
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

public class BirchWoodNodeBlockAddedProcedure {
	/**
	 * Sets the block entity's ItemCount from the birch entry of inventory_size.json.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		File file = new File("");
		JsonObject objectNodes = new JsonObject();
		JsonObject objectMain = new JsonObject();
		// Stays 0 unless the birch value parses, so 0 is what gets stored after any read or parse
		// failure.
		double count = 0;
		if (!world.m_5776_()) {
			// java.io.File resolves the separator-led child under the parent, giving <game
			// dir>/config/nodes_plus/nodes/inventory_size.json. If that file is absent, nothing is
			// written at all.
			file = new File(FMLPaths.GAMEDIR.get().toString() + "/config/nodes_plus/nodes/", File.separator + "inventory_size.json");
			if (file.exists()) {
				try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					objectMain = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					objectNodes = objectMain.get("wood_nodes").getAsJsonObject();
					// With {"wood_nodes":{"birch":4}} count becomes 4.0. A missing key makes get
					// return null, so the next call throws into the catch.
					count = objectNodes.get("birch").getAsDouble();
				} catch (IOException | RuntimeException e) {
					e.printStackTrace();
				}
				if (!world.m_5776_()) {
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					if (_blockEntity != null)
						_blockEntity.getTileData().m_128347_("ItemCount", count);
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
			}
		}
	}
}
