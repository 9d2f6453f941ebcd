/*
 * Emits at most one EMERALD_CRYSTAL_NODE_PARTICLE per call, and only when world.m_5776_() is true,
 * choosing by a random roll among four corners inset 0.125 and the block's center, all at half
 * height.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.nodesplus.init.NodesPlusModParticles;

public class EmeraldCrystalNodeClientDisplayRandomTickProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z) {
		double random = 0;
		if (world.m_5776_()) {
			random = Math.random();
			// Each band is 0.12 wide, so each spot gets 12% of rolls and rolls of 0.6 or more
			// (40%) emit nothing; for example, 0.30 falls in the third band, the +0.875, +0.875
			// corner.
			if (random >= 0 && random < 0.12) {
				world.m_7106_(NodesPlusModParticles.EMERALD_CRYSTAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.125, 0, 0.5, 0);
			} else if (random >= 0.12 && random < 0.24) {
				world.m_7106_(NodesPlusModParticles.EMERALD_CRYSTAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.875, 0, 0.5, 0);
			} else if (random >= 0.24 && random < 0.36) {
				world.m_7106_(NodesPlusModParticles.EMERALD_CRYSTAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.875, 0, 0.5, 0);
			} else if (random >= 0.36 && random < 0.48) {
				world.m_7106_(NodesPlusModParticles.EMERALD_CRYSTAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.125, 0, 0.5, 0);
			} else if (random >= 0.48 && random < 0.6) {
				world.m_7106_(NodesPlusModParticles.EMERALD_CRYSTAL_NODE_PARTICLE, x + 0.5, y + 0.5, z + 0.5, 0, 0.5, 0);
			}
		}
	}
}
