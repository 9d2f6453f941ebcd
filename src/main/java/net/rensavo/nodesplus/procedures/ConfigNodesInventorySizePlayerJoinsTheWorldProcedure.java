package net.rensavo.nodesplus.procedures;

import java.io.File;

import javax.annotation.Nullable;

import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Registered on the Forge event bus, so every login makes sure the config file exists.
 */
@Mod.EventBusSubscriber
public class ConfigNodesInventorySizePlayerJoinsTheWorldProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event);
	}

	public static void execute() {
		execute(null);
	}

	/**
	 * The event is not read. The file is created only when it is missing, so edited values are
	 * kept. A file at format version 0 is then raised to version 1.
	 */
	private static void execute(@Nullable Event event) {
		File file = new File(FMLPaths.GAMEDIR.get().toString() + "/config/nodes_plus/nodes/", File.separator + "inventory_size" + ".json");
		if (!file.exists()) {
			ConfigNodesInventorySizeCreateFileScriptProcedure.execute();
		}
		ConfigNodesInventorySizeUpdateFile1Procedure.execute();
	}
}
