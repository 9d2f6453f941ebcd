/*
 * Picks one of five spots above the block and spawns a warped wood node particle there, moving
 * upward at 0.5.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.nodesplus.init.NodesPlusModParticles;

public class WarpedWoodNodeClientDisplayRandomTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double random = 0;
		// Without m_5776_ returning true, random is left at 0, which falls in the first band and
		// always picks the x+0.125, z+0.125 corner.
		if (world.m_5776_()) {
			random = Math.random();
		}
		// The bands are 0.12 wide and end at 0.60. For example, 0.40 lands in the fourth band, at
		// x+0.875 and z+0.125. Draws from 0.60 up spawn nothing, which happens about two calls in
		// five.
		if (random >= 0 && random < 0.12) {
			world.m_7106_(NodesPlusModParticles.WARPED_WOOD_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.125, 0, 0.5, 0);
		} else if (random >= 0.12 && random < 0.24) {
			world.m_7106_(NodesPlusModParticles.WARPED_WOOD_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.875, 0, 0.5, 0);
		} else if (random >= 0.24 && random < 0.36) {
			world.m_7106_(NodesPlusModParticles.WARPED_WOOD_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.875, 0, 0.5, 0);
		} else if (random >= 0.36 && random < 0.48) {
			world.m_7106_(NodesPlusModParticles.WARPED_WOOD_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.125, 0, 0.5, 0);
		} else if (random >= 0.48 && random < 0.60) {
			world.m_7106_(NodesPlusModParticles.WARPED_WOOD_NODE_PARTICLE, x + 0.5, y + 0.5, z + 0.5, 0, 0.5, 0);
		}
	}
}
