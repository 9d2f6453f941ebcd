/*
 * Spawns at most one crimson wood node particle per call, half a block up, at one of four corners
 * inset by 0.125 or at the block's center.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.nodesplus.init.NodesPlusModParticles;

public class CrimsonWoodNodeClientDisplayRandomTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double chance = 0;
		// Without this roll, when world.m_5776_() is false, chance remains 0 and the first corner
		// branch runs every time.
		if (world.m_5776_())
			chance = Math.random();
		// The corners are tried in order across 0.12-wide slices up to 0.6, and rolls beyond that
		// add no particle; for example, 0.40 lands in 0.36–0.48, giving x+0.875, z+0.125.
		if (chance >= 0 && chance < 0.12) {
			world.m_7106_(NodesPlusModParticles.CRIMSON_WOOD_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.125, 0.0, 0.5, 0.0);
		} else if (chance >= 0.12 && chance < 0.24) {
			world.m_7106_(NodesPlusModParticles.CRIMSON_WOOD_NODE_PARTICLE, x + 0.125, y + 0.5, z + 0.875, 0.0, 0.5, 0.0);
		} else if (chance >= 0.24 && chance < 0.36) {
			world.m_7106_(NodesPlusModParticles.CRIMSON_WOOD_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.875, 0.0, 0.5, 0.0);
		} else if (chance >= 0.36 && chance < 0.48) {
			world.m_7106_(NodesPlusModParticles.CRIMSON_WOOD_NODE_PARTICLE, x + 0.875, y + 0.5, z + 0.125, 0.0, 0.5, 0.0);
		} else if (chance >= 0.48 && chance < 0.6) {
			world.m_7106_(NodesPlusModParticles.CRIMSON_WOOD_NODE_PARTICLE, x + 0.5, y + 0.5, z + 0.5, 0.0, 0.5, 0.0);
		}
	}
}
