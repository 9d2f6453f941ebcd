/*
 * When world.m_5776_() is true, draws one random number. With a combined 60% chance it emits one
 * GOLD_MINERAL_NODE_PARTICLE half a block above the position, at one of four points inset 0.125
 * from the edges or at the center, moving up at 0.5.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.nodesplus.init.NodesPlusModParticles;

public class GoldMineralNodeClientDisplayRandomTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double _rand = 0;
		if (world.m_5776_()) {
			_rand = Math.random();
			// Slices are 0.12 wide and tested in order. A draw of 0.50 lands in the fifth slice
			// and uses the center (x + 0.5, z + 0.5), and draws from 0.6 up spawn nothing.
			if (_rand >= 0 && _rand < 0.12) {
				world.m_7106_(NodesPlusModParticles.GOLD_MINERAL_NODE_PARTICLE, x + 0.125, (y + 0.5), z + 0.125, 0.0, 0.5, 0.0);
			} else {
				if (_rand >= 0.12 && _rand < 0.24) {
					world.m_7106_(NodesPlusModParticles.GOLD_MINERAL_NODE_PARTICLE, x + 0.125, (y + 0.5), z + 0.875, 0.0, 0.5, 0.0);
				} else {
					if (_rand >= 0.24 && _rand < 0.36) {
						world.m_7106_(NodesPlusModParticles.GOLD_MINERAL_NODE_PARTICLE, x + 0.875, (y + 0.5), z + 0.875, 0.0, 0.5, 0.0);
					} else {
						if (_rand >= 0.36 && _rand < 0.48) {
							world.m_7106_(NodesPlusModParticles.GOLD_MINERAL_NODE_PARTICLE, x + 0.875, (y + 0.5), z + 0.125, 0.0, 0.5, 0.0);
						} else {
							if (_rand >= 0.48 && _rand < 0.6) {
								world.m_7106_(NodesPlusModParticles.GOLD_MINERAL_NODE_PARTICLE, x + 0.5, (y + 0.5), z + 0.5, 0.0, 0.5, 0.0);
							}
						}
					}
				}
			}
		}
	}
}
