package net.rensavo.nodesplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import net.rensavo.nodesplus.procedures.ConfigNodesGrowthTimeUpdateFile1Procedure;
import net.rensavo.nodesplus.procedures.ConfigNodesInventorySizeCreateFileScriptProcedure;
import net.rensavo.nodesplus.procedures.ConfigNodesInventorySizeUpdateFile1Procedure;

class ConfigFilesTest {
	@TempDir
	Path gameDir;

	@BeforeAll
	static void load() {
		ModLoader.load(Dist.DEDICATED_SERVER);
	}

	private JsonObject read(String name) throws Exception {
		return JsonParser.parseString(Files.readString(gameDir.resolve("config/nodes_plus/nodes/" + name))).getAsJsonObject();
	}

	@Test
	void loginWritesDefaultsAndKeepsAnEditedFile() throws Exception {
		Nodes.useGameDir(gameDir);
		MinecraftServer server = new MinecraftServer();
		server.logIn();
		assertEquals(2400, read("growth_time.json").getAsJsonObject("wood_nodes").get("oak").getAsInt());
		assertEquals(72000, read("growth_time.json").getAsJsonObject("crystal_nodes").get("diamond").getAsInt());
		assertEquals(64, read("inventory_size.json").getAsJsonObject("mineral_nodes").get("iron").getAsInt());
		assertEquals(0, read("inventory_size.json").get("_fv").getAsInt());

		Path growth = gameDir.resolve("config/nodes_plus/nodes/growth_time.json");
		String edited = Files.readString(growth).replace("\"oak\": 2400", "\"oak\": 7");
		Files.writeString(growth, edited);
		server.logIn();
		assertEquals(edited, Files.readString(growth));
	}

	@Test
	void migrationRaisesVersionZeroAndLeavesOthersAlone() throws Exception {
		Nodes.useGameDir(gameDir);
		ConfigNodesInventorySizeCreateFileScriptProcedure.execute();
		ConfigNodesInventorySizeUpdateFile1Procedure.execute();
		JsonObject migrated = read("inventory_size.json");
		assertEquals(1, migrated.get("_fv").getAsInt());
		assertEquals(64, migrated.getAsJsonObject("crystal_nodes").get("quartz").getAsDouble());

		Nodes.writeConfig(gameDir, 3, 5);
		Path growth = gameDir.resolve("config/nodes_plus/nodes/growth_time.json");
		String atVersionOne = Files.readString(growth);
		ConfigNodesGrowthTimeUpdateFile1Procedure.execute();
		assertEquals(atVersionOne, Files.readString(growth));

		Files.delete(growth);
		ConfigNodesGrowthTimeUpdateFile1Procedure.execute();
		assertFalse(Files.exists(growth));
		assertTrue(Files.exists(gameDir.resolve("config/nodes_plus/nodes/inventory_size.json")));
	}
}
