/*
 * Reads growth_time.json, and when its _fv is 0, sets _fv to 1 and puts every listed node time
 * back under the same key as a double. It then saves the file pretty-printed. A file at any other
 * version is left as it is. IOException and RuntimeException, including malformed JSON or a
 * missing category or key, are caught and printed, so those failures do not reach the caller.
 */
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
	public static void execute() {
		File file = new File("");
		JsonObject objectMain = new JsonObject();
		JsonObject objectWoodNodes = new JsonObject();
		JsonObject objectCrystalNodes = new JsonObject();
		JsonObject objectMineralNodes = new JsonObject();
		file = new File((FMLPaths.GAMEDIR.get().toString() + "/config/nodes_plus/nodes/"), File.separator + "growth_time.json");
		// readLine drops the line endings and the pieces are joined directly; JSON needs no
		// whitespace between tokens, so a valid pretty-printed file parses the same.
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			//Main Json
			objectMain = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			//Categories of nodes
			objectWoodNodes = objectMain.get("wood_nodes").getAsJsonObject();
			objectCrystalNodes = objectMain.get("crystal_nodes").getAsJsonObject();
			objectMineralNodes = objectMain.get("mineral_nodes").getAsJsonObject();
			//Update the file format.
			if (objectMain.get("_fv").getAsDouble() == 0) {
				objectMain.addProperty("_fv", 1);
				//Wood Nodes
				objectWoodNodes.addProperty("acacia", objectWoodNodes.get("acacia").getAsDouble());
				objectWoodNodes.addProperty("birch", objectWoodNodes.get("birch").getAsDouble());
				objectWoodNodes.addProperty("crimson", objectWoodNodes.get("crimson").getAsDouble());
				objectWoodNodes.addProperty("dark_oak", objectWoodNodes.get("dark_oak").getAsDouble());
				objectWoodNodes.addProperty("jungle", objectWoodNodes.get("jungle").getAsDouble());
				objectWoodNodes.addProperty("oak", objectWoodNodes.get("oak").getAsDouble());
				objectWoodNodes.addProperty("spruce", objectWoodNodes.get("spruce").getAsDouble());
				objectWoodNodes.addProperty("warped", objectWoodNodes.get("warped").getAsDouble());
				// The category objects were taken from objectMain itself, so re-adding them under
				// the same key puts back the same, already updated object.
				objectMain.add("wood_nodes", objectWoodNodes);
				//Crystal Nodes
				objectCrystalNodes.addProperty("amethyst", objectCrystalNodes.get("amethyst").getAsDouble());
				objectCrystalNodes.addProperty("diamond", objectCrystalNodes.get("diamond").getAsDouble());
				objectCrystalNodes.addProperty("emerald", objectCrystalNodes.get("emerald").getAsDouble());
				objectCrystalNodes.addProperty("glowstone", objectCrystalNodes.get("glowstone").getAsDouble());
				objectCrystalNodes.addProperty("lapis", objectCrystalNodes.get("lapis").getAsDouble());
				objectCrystalNodes.addProperty("quartz", objectCrystalNodes.get("quartz").getAsDouble());
				objectCrystalNodes.addProperty("redstone", objectCrystalNodes.get("redstone").getAsDouble());
				objectMain.add("crystal_nodes", objectCrystalNodes);
				//Mineral Nodes
				objectMineralNodes.addProperty("coal", objectMineralNodes.get("coal").getAsDouble());
				objectMineralNodes.addProperty("copper", objectMineralNodes.get("copper").getAsDouble());
				objectMineralNodes.addProperty("gold", objectMineralNodes.get("gold").getAsDouble());
				objectMineralNodes.addProperty("iron", objectMineralNodes.get("iron").getAsDouble());
				objectMain.add("mineral_nodes", objectMineralNodes);
				//final saving of the 'growth_time.json' file
				Gson gson = new GsonBuilder().setPrettyPrinting().create();
				// The writer is opened only after every key was read, so a failure above leaves
				// the file on disk untouched.
				try (FileWriter fileWriter = new FileWriter(file)) {
					fileWriter.write(gson.toJson(objectMain));
				} catch (IOException exception) {
					exception.printStackTrace();
				}
			}
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}
	}
}
