/*
 * Rolls one random number and emits DARK_OAK_WOOD_NODE_PARTICLE through world.m_7106_ at one of
 * five points at height y + 0.5: the four points 0.125 or 0.875 in from the block's x and z edges,
 * or the centre. Otherwise it emits nothing.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.nodesplus.init.NodesPlusModParticles;

public class DarkOakWoodNodeClientDisplayRandomTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Stays 0 when m_5776_ is false, which falls in the first band, so the (0.125, 0.125)
		// point is always used then.
		double random = 0;
		if (world.m_5776_()) {
			random = Math.random();
		}
		// Each band is 0.12 wide. A roll of 0.6 or more, a 40% chance, matches no band and emits
		// nothing.
		if (!(random >= 0 && random < 0.12)) {
			if (random >= 0.12 && random < 0.24) {
				world.m_7106_(NodesPlusModParticles.DARK_OAK_WOOD_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.875, 0, 0.5, 0);
			} else {
				if (random >= 0.24 && random < 0.36) {
					world.m_7106_(NodesPlusModParticles.DARK_OAK_WOOD_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.875, 0, 0.5, 0);
				} else {
					if (random >= 0.36 && random < 0.48) {
						world.m_7106_(NodesPlusModParticles.DARK_OAK_WOOD_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.125, 0, 0.5, 0);
					} else {
						if (random >= 0.48 && random < 0.6) {
							world.m_7106_(NodesPlusModParticles.DARK_OAK_WOOD_NODE_PARTICLE, x + 0.5, y + 0.5, z + 0.5, 0, 0.5, 0);
						}
					}
				}
			}
		} else {
			world.m_7106_(NodesPlusModParticles.DARK_OAK_WOOD_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.125, 0, 0.5, 0);
		}
	}
}
