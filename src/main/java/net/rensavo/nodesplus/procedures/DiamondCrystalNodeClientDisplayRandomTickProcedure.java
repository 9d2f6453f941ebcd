/*
 * When world.m_5776_() is true, one Math.random() draw picks at most one of five spots for the
 * diamond node particle. The particle is passed to world.m_7106_ half a block up, with a y
 * argument of 0.5. Bands 0.12 wide pick, in order, the x and z corners (0.125, 0.125), (0.125,
 * 0.875), (0.875, 0.875) and (0.875, 0.125), then the centre.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.nodesplus.init.NodesPlusModParticles;

public class DiamondCrystalNodeClientDisplayRandomTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double random = 0;
		if (world.m_5776_()) {
			random = Math.random();
			// Each spot has a 12% chance per call, and 40% of calls, from 0.6 up, emit nothing.
			if (random >= 0 && random < 0.12) {
				world.m_7106_(NodesPlusModParticles.DIAMOND_CRYSTAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.125, 0, 0.5, 0);
			} else if (random >= 0.12 && random < 0.24) {
				world.m_7106_(NodesPlusModParticles.DIAMOND_CRYSTAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.875, 0, 0.5, 0);
			} else if (random >= 0.24 && random < 0.36) {
				world.m_7106_(NodesPlusModParticles.DIAMOND_CRYSTAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.875, 0, 0.5, 0);
			} else if (random >= 0.36 && random < 0.48) {
				world.m_7106_(NodesPlusModParticles.DIAMOND_CRYSTAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.125, 0, 0.5, 0);
			} else if (random >= 0.48 && random < 0.6) {
				world.m_7106_(NodesPlusModParticles.DIAMOND_CRYSTAL_NODE_PARTICLE, x + 0.5, y + 0.5, z + 0.5, 0, 0.5, 0);
			}
		}
	}
}
