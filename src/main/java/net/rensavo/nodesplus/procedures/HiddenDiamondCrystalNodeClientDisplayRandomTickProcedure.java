/*
 * Chooses one of five points and hands the diamond particle there to world.m_7106_: four points
 * sit 0.125 in from the block's corners, one sits at the centre, and all are at y + 0.5.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.nodesplus.init.NodesPlusModParticles;

public class HiddenDiamondCrystalNodeClientDisplayRandomTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double _rand = 0;
		// If this is false, _rand keeps 0, which always lands in the first band.
		if (world.m_5776_()) {
			_rand = Math.random();
		}
		// The bands are 0.12 each; 0.5 picks the centre, and 0.6 or more emits nothing, about 40%
		// of calls.
		if (_rand >= 0 && _rand < 0.12) {
			world.m_7106_(NodesPlusModParticles.DIAMOND_CRYSTAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.125, 0, 0.5, 0);
		} else if (_rand >= 0.12 && _rand < 0.24) {
			world.m_7106_(NodesPlusModParticles.DIAMOND_CRYSTAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.875, 0, 0.5, 0);
		} else if (_rand >= 0.24 && _rand < 0.36) {
			world.m_7106_(NodesPlusModParticles.DIAMOND_CRYSTAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.875, 0, 0.5, 0);
		} else if (_rand >= 0.36 && _rand < 0.48) {
			world.m_7106_(NodesPlusModParticles.DIAMOND_CRYSTAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.125, 0, 0.5, 0);
		} else if (_rand >= 0.48 && _rand < 0.6) {
			world.m_7106_(NodesPlusModParticles.DIAMOND_CRYSTAL_NODE_PARTICLE, x + 0.5, y + 0.5, z + 0.5, 0, 0.5, 0);
		}
	}
}
