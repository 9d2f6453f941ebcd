/*
 * Reads the block now at the position and passes it to m_6219_().m_5945_ with 0 as the last
 * argument. When the world is a Level, it also passes that block to m_46672_.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class QuartzCrystalNodeSpawnerCommon0OnStructureInstanceGeneratedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_6219_().m_5945_(new BlockPos((int) x, (int) y, (int) z), world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_(), 0);
		if (world instanceof Level _level)
			_level.m_46672_(new BlockPos((int) x, (int) y, (int) z), world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_());
	}
}
