/*
 * Calls m_5945_ on world.m_6219_() for the given position with the block currently there and 0,
 * then, only for a Level, passes that position and block to m_46672_.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class EmeraldCrystalNodeSpawnerRareOnStructureInstanceGeneratedProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_6219_().m_5945_(new BlockPos((int) x, (int) y, (int) z), world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_(), 0);
		// The pattern match is needed because m_46672_ is called through Level, not LevelAccessor.
		if (world instanceof Level _level)
			_level.m_46672_(new BlockPos((int) x, (int) y, (int) z), _level.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60734_());
	}
}
