/*
 * Counts a block-entity Timer down, then swaps the hidden block for EMERALD_CRYSTAL_NODE. The
 * starting Timer comes from HiddenEmeraldCrystalNodeBlockAddedProcedure. On calls where
 * world.m_5776_() is false, a positive Timer drops by one; zero or less triggers the swap, keeping
 * same-named property values.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;

public class HiddenEmeraldCrystalNodeUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double timer = 0;
		if (!world.m_5776_()) {
			// Returns -1 if no block entity exists, so such a position swaps on its first call.
			timer = new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getTileData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, new BlockPos((int) x, (int) y, (int) z), "Timer");
			// One decrement per call: a Timer of 2 becomes 1, then 0, and the third call swaps.
			if (timer > 0) {
				BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getTileData().m_128347_("Timer", timer - 1);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			} else {
				// The visible node's BlockAdded reloads ItemCount once it is placed.
				BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
				BlockState newState = NodesPlusModBlocks.EMERALD_CRYSTAL_NODE.m_49966_();
				BlockState oldState = world.m_8055_(pos);
				// Carry over matching property values from the hidden block
				for (var entry : oldState.m_61148_().entrySet()) {
					// Lookup is by property name. A value outside what the new property accepts
					// throws, is ignored, and that property keeps its default.
					Property property = newState.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (property != null && newState.m_61143_(property) != null) {
						try {
							newState = newState.m_61124_(property, entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.m_7731_(pos, newState, 3);
			}
		}
	}
}
