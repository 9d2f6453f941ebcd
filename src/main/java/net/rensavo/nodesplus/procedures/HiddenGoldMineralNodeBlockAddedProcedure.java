/*
 * Gives an iron node block flagged PlacedByPlayer its Timer value from a config file. It acts only
 * when m_5776_ is false and the block entity at the position has PlacedByPlayer set. It reads
 * growth_time.json, takes mineral_nodes.iron as a number, stores that number in the block entity's
 * tile data under Timer, and calls m_7260_ with the unchanged state. When the file does not exist,
 * nothing is stored.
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

public class HiddenGoldMineralNodeBlockAddedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		File file = new File("");
		JsonObject objectNodes = new JsonObject();
		JsonObject objectMain = new JsonObject();
		double time = 0;
		if (!world.m_5776_() && (new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128471_(tag);
				return false;
			}
		}.getValue(world, new BlockPos((int) x, (int) y, (int) z), "PlacedByPlayer"))) {
			file = new File(FMLPaths.GAMEDIR.get().toString() + "/config/nodes_plus/nodes/", File.separator + "growth_time.json");
			if (file.exists()) {
				try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					objectMain = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					// A read error, or a file lacking mineral_nodes or gold, leaves time at 0, and
					// that 0 is then stored.
					objectNodes = objectMain.get("mineral_nodes").getAsJsonObject();
					time = objectNodes.get("gold").getAsDouble();
				} catch (IOException | RuntimeException e) {
					e.printStackTrace();
				}
				if (!world.m_5776_()) {
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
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
