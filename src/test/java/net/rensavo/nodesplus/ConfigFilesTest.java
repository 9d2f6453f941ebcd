/*
 * Checks that a server login writes the two node config files under the game directory and then
 * leaves them in place. The first test starts from an empty temporary folder and expects default
 * values with _fv 1. It then edits one value and expects a second login to leave the file
 * unchanged byte for byte. The second test writes the inventory file through the procedure and
 * edits one value. It then expects the file read after login to carry _fv 1, the edited value and
 * the other defaults.
 */
package net.rensavo.nodesplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.rensavo.nodesplus.procedures.ConfigNodesInventorySizeCreateFileScriptProcedure;

class ConfigFilesTest {
	@TempDir
	Path gameDir;

	@BeforeAll
	static void load() {
		ModLoader.load(Dist.DEDICATED_SERVER);
	}

	/**
	 * Parses one file from the nodes config folder in this test's temporary game directory; it
	 * throws if that file has not been written.
	 */
	private JsonObject read(String name) throws Exception {
		return JsonParser.parseString(Files.readString(gameDir.resolve("config/nodes_plus/nodes/" + name))).getAsJsonObject();
	}

	@Test
	void loginWritesDefaultsAtTheCurrentFormatAndKeepsAnEditedFile() throws Exception {
		// The property must point at the temporary folder before the server is built, so that
		// login writes there.
		Nodes.useGameDir(gameDir);
		MinecraftServer server = new MinecraftServer();
		server.logIn();
		JsonObject growthTime = read("growth_time.json");
		JsonObject inventorySize = read("inventory_size.json");
		assertEquals(1, growthTime.get("_fv").getAsInt());
		assertEquals(1, inventorySize.get("_fv").getAsInt());
		assertEquals(2400, growthTime.getAsJsonObject("wood_nodes").get("oak").getAsInt());
		assertEquals(72000, growthTime.getAsJsonObject("crystal_nodes").get("diamond").getAsInt());
		assertEquals(64, inventorySize.getAsJsonObject("mineral_nodes").get("iron").getAsInt());

		Path growth = gameDir.resolve("config/nodes_plus/nodes/growth_time.json");
		// The match expects the default to be written as 2400.0, so the oak value becomes 7 only
		// if the default is written in that form.
		String edited = Files.readString(growth).replace("\"oak\": 2400.0", "\"oak\": 7");
		Files.writeString(growth, edited);
		server.logIn();
		// The edited file must come back unchanged, so a login does not rewrite a file that is
		// already present.
		assertEquals(edited, Files.readString(growth));
		assertEquals(7, read("growth_time.json").getAsJsonObject("wood_nodes").get("oak").getAsInt());
	}

	@Test
	void loginRaisesAnOldFileAndKeepsItsValues() throws Exception {
		Nodes.useGameDir(gameDir);
		ConfigNodesInventorySizeCreateFileScriptProcedure.execute();
		Path inventory = gameDir.resolve("config/nodes_plus/nodes/inventory_size.json");
		// Here the match has no decimal, so quartz is changed to 9 only if the procedure writes 64
		// in that form.
		Files.writeString(inventory, Files.readString(inventory).replace("\"quartz\": 64", "\"quartz\": 9"));
		new MinecraftServer().logIn();
		JsonObject raised = read("inventory_size.json");
		assertEquals(1, raised.get("_fv").getAsInt());
		// The edited quartz value survives login, and an untouched value such as coal keeps its
		// default of 64.
		assertEquals(9, raised.getAsJsonObject("crystal_nodes").get("quartz").getAsDouble());
		assertEquals(64, raised.getAsJsonObject("mineral_nodes").get("coal").getAsDouble());
	}
}
