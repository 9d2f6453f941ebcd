/*
 * When world.m_5776_() is true, draws one random number and, with a 60% total chance, emits a
 * single REDSTONE_CRYSTAL_NODE_PARTICLE at half-block height, passing 0, 0.5, 0 as the last three
 * arguments. The particle appears at one of four corner points inset by 0.125, or at the block
 * centre.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.nodesplus.init.NodesPlusModParticles;

public class RedstoneCrystalNodeClientDisplayRandomTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double _rand = 0;
		if (world.m_5776_()) {
			_rand = Math.random();
			// Five bands of width 0.12 give each point a 12% chance; 0.5 lands in the last band
			// (centre), and any value from 0.6 up emits nothing.
			if (_rand >= 0 && _rand < 0.12) {
				world.m_7106_(NodesPlusModParticles.REDSTONE_CRYSTAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.125, 0, 0.5, 0);
			} else if (_rand >= 0.12 && _rand < 0.24) {
				world.m_7106_(NodesPlusModParticles.REDSTONE_CRYSTAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.875, 0, 0.5, 0);
			} else if (_rand >= 0.24 && _rand < 0.36) {
				world.m_7106_(NodesPlusModParticles.REDSTONE_CRYSTAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.875, 0, 0.5, 0);
			} else if (_rand >= 0.36 && _rand < 0.48) {
				world.m_7106_(NodesPlusModParticles.REDSTONE_CRYSTAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.125, 0, 0.5, 0);
			} else if (_rand >= 0.48 && _rand < 0.6) {
				world.m_7106_(NodesPlusModParticles.REDSTONE_CRYSTAL_NODE_PARTICLE, x + 0.5, y + 0.5, z + 0.5, 0, 0.5, 0);
			}
		}
	}
}
