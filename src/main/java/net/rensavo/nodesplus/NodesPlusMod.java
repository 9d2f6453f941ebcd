package net.rensavo.nodesplus;

import net.minecraftforge.fml.common.Mod;
import net.rensavo.nodesplus.init.NodesPlusModTabs;

/**
 * The class Forge constructs first. The tab is built here, before any item class loads and reads
 * it; the init classes register themselves through their bus subscriptions.
 */
@Mod("nodes_plus")
public class NodesPlusMod {
	public static final String MODID = "nodes_plus";

	public NodesPlusMod() {
		NodesPlusModTabs.load();
	}
}
