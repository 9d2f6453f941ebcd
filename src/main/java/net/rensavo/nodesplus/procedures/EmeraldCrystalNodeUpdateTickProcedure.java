/*
 * If world.m_5776_() is false and the block entity's ItemCount is exactly 0, this tick reruns
 * EmeraldCrystalNodeBlockAddedProcedure, which loads the count from config.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class EmeraldCrystalNodeUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// A node placed by world generation never ran BlockAdded, so its ItemCount is still 0.
		if (!world.m_5776_() && new Object() {
			// A missing block entity yields -1 rather than 0, so no reload is attempted for that
			// position.
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos((int) x, (int) y, (int) z), "ItemCount") == 0) {
			EmeraldCrystalNodeBlockAddedProcedure.execute(world, x, y, z);
		}
	}
}
