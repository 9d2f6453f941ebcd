/*
 * Passes the truncated position and the block currently there to m_5945_ on world.m_6219_(), with
 * 0 as the last argument. Only when world is a Level does it also pass them to m_46672_ on that
 * level.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class RedstoneCrystalNodeSpawnerCommonOnStructureInstanceGeneratedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_6219_().m_5945_(new BlockPos((int) x, (int) y, (int) z), world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_(), 0);
		if (world instanceof Level _level)
			_level.m_46672_(new BlockPos((int) x, (int) y, (int) z), _level.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_());
	}
}
