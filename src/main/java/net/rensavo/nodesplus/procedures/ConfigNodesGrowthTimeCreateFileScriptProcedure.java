package net.rensavo.nodesplus.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.loading.FMLPaths;

public class ConfigNodesGrowthTimeCreateFileScriptProcedure {
	/**
	 * Writes growth_time.json with default values at format version 0 and replaces any existing
	 * content.
	 */
	public static void execute() {
		File file_Time = new File("");
		JsonObject object_TimeMain = new JsonObject();
		JsonObject object_WoodNodes = new JsonObject();
		JsonObject object_CrystalNodes = new JsonObject();
		JsonObject object_MineralNodes = new JsonObject();
		file_Time = new File((FMLPaths.GAMEDIR.get().toString() + "/config/nodes_plus/nodes/"), File.separator + "growth_time.json");
		try {
			// A failed directory or file creation is only printed. The write below still runs and
			// prints its own error if it fails.
			file_Time.getParentFile().mkdirs();
			file_Time.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// _fv 0 marks this layout, so ConfigNodesGrowthTimeUpdateFile1Procedure rewrites it as
		// version 1.
		object_TimeMain.addProperty("_fv", 0);
		//Wood Nodes
		object_WoodNodes.addProperty("acacia", 2400);
		object_WoodNodes.addProperty("birch", 2400);
		object_WoodNodes.addProperty("crimson", 2400);
		object_WoodNodes.addProperty("dark_oak", 2400);
		object_WoodNodes.addProperty("jungle", 2400);
		object_WoodNodes.addProperty("oak", 2400);
		object_WoodNodes.addProperty("spruce", 2400);
		object_WoodNodes.addProperty("warped", 2400);
		object_TimeMain.add("wood_nodes", object_WoodNodes);
		//Crystal Nodes
		object_CrystalNodes.addProperty("amethyst", 48000);
		object_CrystalNodes.addProperty("diamond", 72000);
		object_CrystalNodes.addProperty("emerald", 12000);
		object_CrystalNodes.addProperty("glowstone", 12000);
		object_CrystalNodes.addProperty("lapis", 48000);
		object_CrystalNodes.addProperty("quartz", 24000);
		object_CrystalNodes.addProperty("redstone", 24000);
		object_TimeMain.add("crystal_nodes", object_CrystalNodes);
		//Mineral Nodes
		object_MineralNodes.addProperty("coal", 12000);
		object_MineralNodes.addProperty("copper", 12000);
		object_MineralNodes.addProperty("gold", 48000);
		object_MineralNodes.addProperty("iron", 24000);
		object_TimeMain.add("mineral_nodes", object_MineralNodes);
		//final saving of the 'growth_time.json' file
		Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
		try (FileWriter fileWriter = new FileWriter(file_Time)) {
			fileWriter.write(mainGSONBuilderVariable.toJson(object_TimeMain));
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}
}
