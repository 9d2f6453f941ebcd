/*
 * Looks up the block now at the given position and passes the position and that block, with 0, to
 * world.m_6219_().m_5945_. When world is a full Level, it then passes the same position and its
 * current block to m_46672_.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GlowstoneCrystalNodeSpawnerCommonOnStructureInstanceGeneratedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_6219_().m_5945_(new BlockPos((int) x, (int) y, (int) z), world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_(), 0);
		if (world instanceof Level _level)
			_level.m_46672_(new BlockPos((int) x, (int) y, (int) z), _level.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_());
	}
}
