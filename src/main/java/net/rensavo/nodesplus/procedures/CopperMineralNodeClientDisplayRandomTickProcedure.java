/*
 * When world.m_5776_() is true, one Math.random() draw picks at most one spot for the copper node
 * particle. The particle is passed to world.m_7106_ half a block up, with a y argument of 0.5. The
 * draw is split into five bands 0.12 wide: four corners inset 0.125 from the block edges, then the
 * centre. From 0.6 up, nothing is emitted.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.nodesplus.init.NodesPlusModParticles;

public class CopperMineralNodeClientDisplayRandomTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double random = 0;
		if (world.m_5776_()) {
			random = Math.random();
			// Example: a draw of 0.30 falls in the third band, giving x + 0.875 and z + 0.875.
			if (random >= 0 && random < 0.12) {
				world.m_7106_(NodesPlusModParticles.COPPER_MINERAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.125, 0, 0.5, 0);
			} else if (random >= 0.12 && random < 0.24) {
				world.m_7106_(NodesPlusModParticles.COPPER_MINERAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.875, 0, 0.5, 0);
			} else if (random >= 0.24 && random < 0.36) {
				world.m_7106_(NodesPlusModParticles.COPPER_MINERAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.875, 0, 0.5, 0);
			} else if (random >= 0.36 && random < 0.48) {
				world.m_7106_(NodesPlusModParticles.COPPER_MINERAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.125, 0, 0.5, 0);
			} else if (random >= 0.48 && random < 0.6) {
				world.m_7106_(NodesPlusModParticles.COPPER_MINERAL_NODE_PARTICLE, x + 0.5, y + 0.5, z + 0.5, 0, 0.5, 0);
			}
		}
	}
}
