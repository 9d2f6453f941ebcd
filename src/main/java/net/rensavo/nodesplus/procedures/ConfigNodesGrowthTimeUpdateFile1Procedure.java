package net.rensavo.nodesplus.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.loading.FMLPaths;

public class ConfigNodesGrowthTimeUpdateFile1Procedure {
	/**
	 * Migrates growth_time.json in place from format version 0 to 1. A file at any other _fv is
	 * read but not rewritten.
	 */
	public static void execute() {
		File file_Time = new File("");
		JsonObject object_TimeMain = new JsonObject();
		JsonObject object_WoodNodes = new JsonObject();
		JsonObject object_CrystalNodes = new JsonObject();
		JsonObject object_MineralNodes = new JsonObject();
		file_Time = new File((FMLPaths.GAMEDIR.get().toString() + "/config/nodes_plus/nodes/"), File.separator + "growth_time.json");
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file_Time))) {
			// A missing file throws FileNotFoundException, which is an IOException, so it is only
			// printed. Lines are joined without newlines, which JSON treats as whitespace anyway.
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			//Main Json
			object_TimeMain = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			//Categories of nodes
			object_WoodNodes = object_TimeMain.get("wood_nodes").getAsJsonObject();
			object_CrystalNodes = object_TimeMain.get("crystal_nodes").getAsJsonObject();
			object_MineralNodes = object_TimeMain.get("mineral_nodes").getAsJsonObject();
			//Update the file format.
			if (object_TimeMain.get("_fv").getAsDouble() == 0) {
				// _fv changes only in memory here and reaches the file together with the rest of
				// the object below.
				object_TimeMain.addProperty("_fv", 1);
				//Wood Nodes
				object_WoodNodes.addProperty("acacia", object_WoodNodes.get("acacia").getAsDouble());
				object_WoodNodes.addProperty("birch", object_WoodNodes.get("birch").getAsDouble());
				object_WoodNodes.addProperty("crimson", object_WoodNodes.get("crimson").getAsDouble());
				object_WoodNodes.addProperty("dark_oak", object_WoodNodes.get("dark_oak").getAsDouble());
				object_WoodNodes.addProperty("jungle", object_WoodNodes.get("jungle").getAsDouble());
				object_WoodNodes.addProperty("oak", object_WoodNodes.get("oak").getAsDouble());
				object_WoodNodes.addProperty("spruce", object_WoodNodes.get("spruce").getAsDouble());
				object_WoodNodes.addProperty("warped", object_WoodNodes.get("warped").getAsDouble());
				object_TimeMain.add("wood_nodes", object_WoodNodes);
				//Crystal Nodes
				object_CrystalNodes.addProperty("amethyst", object_CrystalNodes.get("amethyst").getAsDouble());
				object_CrystalNodes.addProperty("diamond", object_CrystalNodes.get("diamond").getAsDouble());
				object_CrystalNodes.addProperty("emerald", object_CrystalNodes.get("emerald").getAsDouble());
				object_CrystalNodes.addProperty("glowstone", object_CrystalNodes.get("glowstone").getAsDouble());
				object_CrystalNodes.addProperty("lapis", object_CrystalNodes.get("lapis").getAsDouble());
				object_CrystalNodes.addProperty("quartz", object_CrystalNodes.get("quartz").getAsDouble());
				object_CrystalNodes.addProperty("redstone", object_CrystalNodes.get("redstone").getAsDouble());
				object_TimeMain.add("crystal_nodes", object_CrystalNodes);
				//Mineral Nodes
				object_MineralNodes.addProperty("coal", object_MineralNodes.get("coal").getAsDouble());
				object_MineralNodes.addProperty("copper", object_MineralNodes.get("copper").getAsDouble());
				object_MineralNodes.addProperty("gold", object_MineralNodes.get("gold").getAsDouble());
				object_MineralNodes.addProperty("iron", object_MineralNodes.get("iron").getAsDouble());
				object_TimeMain.add("mineral_nodes", object_MineralNodes);
				//final saving of the 'growth_time.json' file
				Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
				try (FileWriter fileWriter = new FileWriter(file_Time)) {
					// The whole object is written back pretty-printed and replaces the old
					// content.
					fileWriter.write(mainGSONBuilderVariable.toJson(object_TimeMain));
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}
	}
}
