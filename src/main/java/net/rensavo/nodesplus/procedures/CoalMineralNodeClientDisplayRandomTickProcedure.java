/*
 * When m_5776_ is true for the world, one random draw decides whether COAL_MINERAL_NODE_PARTICLE
 * is passed to m_7106_ at one of five points half a block above the base; otherwise nothing
 * happens.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.nodesplus.init.NodesPlusModParticles;

public class CoalMineralNodeClientDisplayRandomTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double _rand = 0;
		if (world.m_5776_()) {
			_rand = Math.random();
			// Each 0.12 band picks one point: the four corners inset 0.125 from the block edges,
			// then the centre. A draw of 0.5 picks the centre, and 0.6 or more adds nothing.
			if (_rand >= 0 && _rand < 0.12) {
				world.m_7106_(NodesPlusModParticles.COAL_MINERAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.125, 0, 0.5, 0);
			} else if (_rand >= 0.12 && _rand < 0.24) {
				world.m_7106_(NodesPlusModParticles.COAL_MINERAL_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.875, 0, 0.5, 0);
			} else if (_rand >= 0.24 && _rand < 0.36) {
				world.m_7106_(NodesPlusModParticles.COAL_MINERAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.875, 0, 0.5, 0);
			} else if (_rand >= 0.36 && _rand < 0.48) {
				world.m_7106_(NodesPlusModParticles.COAL_MINERAL_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.125, 0, 0.5, 0);
			} else if (_rand >= 0.48 && _rand < 0.6) {
				world.m_7106_(NodesPlusModParticles.COAL_MINERAL_NODE_PARTICLE, x + 0.5, y + 0.5, z + 0.5, 0, 0.5, 0);
			}
		}
	}
}
