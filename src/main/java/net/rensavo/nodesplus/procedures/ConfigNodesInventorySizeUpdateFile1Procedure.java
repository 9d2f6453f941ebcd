/*
 * Reads inventory_size.json and, if its "_fv" format version is 0, rewrites the file as version 1
 * with every known key kept. Each of the nineteen node keys in wood_nodes, crystal_nodes and
 * mineral_nodes is read back as a double and stored again under the same name, so a value written
 * as 64 is saved as 64.0. A file at any other version is read but not written, so repeated calls
 * after the first upgrade change nothing. Every failure in reading, parsing or a missing key is
 * printed, not thrown.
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

public class ConfigNodesInventorySizeUpdateFile1Procedure {
	public static void execute() {
		File file = new File("");
		JsonObject objectMain = new JsonObject();
		JsonObject objectWoodNodes = new JsonObject();
		JsonObject objectCrystalNodes = new JsonObject();
		JsonObject objectMineralNodes = new JsonObject();
		file = new File(FMLPaths.GAMEDIR.get().toString() + "/config/nodes_plus/nodes/", File.separator + "inventory_size" + ".json");
		try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			// Lines are joined with no separator, which the JSON parser accepts because line
			// breaks are only whitespace between tokens.
			while ((line = bufferedReader.readLine()) != null)
				jsonstringbuilder.append(line);
			// A missing file throws FileNotFoundException, which is caught below and printed. No
			// file is created here. Every section and key read later must be present, or the
			// error is printed as well and the file is left as it is.
			objectMain = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// getAsJsonObject returns the child that objectMain itself holds, so the addProperty
			// calls below change objectMain directly. The add call after each section puts the
			// same object back under its key.
			objectWoodNodes = objectMain.get("wood_nodes").getAsJsonObject();
			objectCrystalNodes = objectMain.get("crystal_nodes").getAsJsonObject();
			objectMineralNodes = objectMain.get("mineral_nodes").getAsJsonObject();
			
			// The value is compared as a double, so 0 and 0.0 both count as version 0.
			if (objectMain.get("_fv").getAsDouble() == 0) {
				objectMain.addProperty("_fv", 1);
				// A missing key makes get return null and throw here, before any write, so a
				// partly upgraded object never reaches the file.
				objectWoodNodes.addProperty("acacia", objectWoodNodes.get("acacia").getAsDouble());
				objectWoodNodes.addProperty("birch", objectWoodNodes.get("birch").getAsDouble());
				objectWoodNodes.addProperty("crimson", objectWoodNodes.get("crimson").getAsDouble());
				objectWoodNodes.addProperty("dark_oak", objectWoodNodes.get("dark_oak").getAsDouble());
				objectWoodNodes.addProperty("jungle", objectWoodNodes.get("jungle").getAsDouble());
				objectWoodNodes.addProperty("oak", objectWoodNodes.get("oak").getAsDouble());
				objectWoodNodes.addProperty("spruce", objectWoodNodes.get("spruce").getAsDouble());
				objectWoodNodes.addProperty("warped", objectWoodNodes.get("warped").getAsDouble());
				objectMain.add("wood_nodes", objectWoodNodes);
				objectCrystalNodes.addProperty("amethyst", objectCrystalNodes.get("amethyst").getAsDouble());
				objectCrystalNodes.addProperty("diamond", objectCrystalNodes.get("diamond").getAsDouble());
				objectCrystalNodes.addProperty("emerald", objectCrystalNodes.get("emerald").getAsDouble());
				objectCrystalNodes.addProperty("glowstone", objectCrystalNodes.get("glowstone").getAsDouble());
				objectCrystalNodes.addProperty("lapis", objectCrystalNodes.get("lapis").getAsDouble());
				objectCrystalNodes.addProperty("quartz", objectCrystalNodes.get("quartz").getAsDouble());
				objectCrystalNodes.addProperty("redstone", objectCrystalNodes.get("redstone").getAsDouble());
				objectMain.add("crystal_nodes", objectCrystalNodes);
				objectMineralNodes.addProperty("coal", objectMineralNodes.get("coal").getAsDouble());
				objectMineralNodes.addProperty("copper", objectMineralNodes.get("copper").getAsDouble());
				objectMineralNodes.addProperty("gold", objectMineralNodes.get("gold").getAsDouble());
				objectMineralNodes.addProperty("iron", objectMineralNodes.get("iron").getAsDouble());
				objectMain.add("mineral_nodes", objectMineralNodes);
				Gson gson = new GsonBuilder().setPrettyPrinting().create();
				// This is reached only after all nineteen keys have been read. The whole file is
				// replaced with the pretty-printed object.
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
