/*
 * Writes growth_time.json in the game directory's config/nodes_plus/nodes folder with format
 * version _fv 0 and three groups of default times: wood_nodes, crystal_nodes and mineral_nodes.
 * Any earlier content is replaced. ConfigNodesGrowthTimeUpdateFile1Procedure reads this same
 * layout and key set and raises _fv to 1.
 */
package net.rensavo.nodesplus.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.loading.FMLPaths;

public class ConfigNodesGrowthTimeCreateFileScriptProcedure {
	public static void execute() {
		File file = new File("");
		JsonObject objectMain = new JsonObject();
		JsonObject objectWoodNodes = new JsonObject();
		JsonObject objectCrystalNodes = new JsonObject();
		JsonObject objectMineralNodes = new JsonObject();
		file = new File((FMLPaths.GAMEDIR.get().toString() + "/config/nodes_plus/nodes/"), File.separator + "growth_time.json");
		try {
			// mkdirs creates any missing folders. An IOException from createNewFile is only
			// printed, and the write below still tries the same path.
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// _fv 0 marks the older format, so the update procedure rewrites this file the next time
		// it runs.
		objectMain.addProperty("_fv", 0);
		//Wood Nodes
		objectWoodNodes.addProperty("acacia", 2400);
		objectWoodNodes.addProperty("birch", 2400);
		objectWoodNodes.addProperty("crimson", 2400);
		objectWoodNodes.addProperty("dark_oak", 2400);
		objectWoodNodes.addProperty("jungle", 2400);
		objectWoodNodes.addProperty("oak", 2400);
		objectWoodNodes.addProperty("spruce", 2400);
		objectWoodNodes.addProperty("warped", 2400);
		objectMain.add("wood_nodes", objectWoodNodes);
		//Crystal Nodes
		objectCrystalNodes.addProperty("amethyst", 48000);
		objectCrystalNodes.addProperty("diamond", 72000);
		objectCrystalNodes.addProperty("emerald", 12000);
		objectCrystalNodes.addProperty("glowstone", 12000);
		objectCrystalNodes.addProperty("lapis", 48000);
		objectCrystalNodes.addProperty("quartz", 24000);
		objectCrystalNodes.addProperty("redstone", 24000);
		objectMain.add("crystal_nodes", objectCrystalNodes);
		//Mineral Nodes
		objectMineralNodes.addProperty("coal", 12000);
		objectMineralNodes.addProperty("copper", 12000);
		objectMineralNodes.addProperty("gold", 48000);
		objectMineralNodes.addProperty("iron", 24000);
		objectMain.add("mineral_nodes", objectMineralNodes);
		//final saving of the 'growth_time.json' file
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		// FileWriter truncates the file before writing, so the whole object replaces anything
		// already there. A write failure is printed and not rethrown.
		try (FileWriter fileWriter = new FileWriter(file)) {
			fileWriter.write(gson.toJson(objectMain));
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}
}
