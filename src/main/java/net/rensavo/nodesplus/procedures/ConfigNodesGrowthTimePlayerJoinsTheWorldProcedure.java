package net.rensavo.nodesplus.procedures;

import java.io.File;

import javax.annotation.Nullable;

import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * On every login this creates growth_time.json with defaults if it is missing, then raises a file
 * at format version 0 to version 1. The values in the file are kept.
 */
@Mod.EventBusSubscriber
public class ConfigNodesGrowthTimePlayerJoinsTheWorldProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event);
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		File file = new File((FMLPaths.GAMEDIR.get().toString() + "/config/nodes_plus/nodes/"), File.separator + "growth_time.json");
		if (!file.exists()) {
			ConfigNodesGrowthTimeCreateFileScriptProcedure.execute();
		}
		ConfigNodesGrowthTimeUpdateFile1Procedure.execute();
	}
}
