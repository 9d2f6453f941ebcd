/*
 * Writes the default inventory size config to inventory_size.json in the game directory's
 * config/nodes_plus/nodes folder. It builds one JSON object with "_fv" set to 0 and three
 * sections, wood_nodes, crystal_nodes and mineral_nodes, in which every key is 64. It then
 * pretty-prints that object over the file. I/O errors are printed and swallowed, so the caller
 * gets no sign of failure. The writer replaces any existing content, so a caller that wants to
 * keep edited values must call this only when the file is missing, as the join procedure does.
 */
package net.rensavo.nodesplus.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.loading.FMLPaths;

public class ConfigNodesInventorySizeCreateFileScriptProcedure {
	public static void execute() {
		File file = new File("");
		JsonObject objectMain = new JsonObject();
		JsonObject objectWoodNodes = new JsonObject();
		JsonObject objectCrystalNodes = new JsonObject();
		JsonObject objectMineralNodes = new JsonObject();
		file = new File(FMLPaths.GAMEDIR.get().toString() + "/config/nodes_plus/nodes/", File.separator + "inventory_size" + ".json");

		//File File Creation
		try {
			// mkdirs creates any missing folders. createNewFile does nothing to an existing file,
			// but the writer below still truncates it.
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException exception) {
			exception.printStackTrace();
		}

		// Version 0 marks the file for ConfigNodesInventorySizeUpdateFile1Procedure, which raises
		// it to 1 on its next run.
		objectMain.addProperty("_fv", 0);

		// Wood Nodes
		objectWoodNodes.addProperty("acacia", 64);
		objectWoodNodes.addProperty("birch", 64);
		objectWoodNodes.addProperty("crimson", 64);
		objectWoodNodes.addProperty("dark_oak", 64);
		objectWoodNodes.addProperty("jungle", 64);
		objectWoodNodes.addProperty("oak", 64);
		objectWoodNodes.addProperty("spruce", 64);
		objectWoodNodes.addProperty("warped", 64);
		objectMain.add("wood_nodes", objectWoodNodes);

		// Crystal Nodes
		objectCrystalNodes.addProperty("amethyst", 64);
		objectCrystalNodes.addProperty("diamond", 64);
		objectCrystalNodes.addProperty("emerald", 64);
		objectCrystalNodes.addProperty("glowstone", 64);
		objectCrystalNodes.addProperty("lapis", 64);
		objectCrystalNodes.addProperty("quartz", 64);
		objectCrystalNodes.addProperty("redstone", 64);
		objectMain.add("crystal_nodes", objectCrystalNodes);
		
		// Mineral Nodes
		objectMineralNodes.addProperty("coal", 64);
		objectMineralNodes.addProperty("copper", 64);
		objectMineralNodes.addProperty("gold", 64);
		objectMineralNodes.addProperty("iron", 64);
		objectMain.add("mineral_nodes", objectMineralNodes);

		//File Writing
		Gson gson = new GsonBuilder().setPrettyPrinting().create();

		try (FileWriter fileWriter = new FileWriter(file)) {
			fileWriter.write(gson.toJson(objectMain));
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}
}
