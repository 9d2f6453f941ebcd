/*
 * Handles a right-click on the node. It may play a glass-break sound and spawn one-item stacks of
 * Items.f_42525_, as many as the block entity's ItemCount tag gives. Then it always swaps the
 * block for HIDDEN_GLOWSTONE_CRYSTAL_NODE, carrying over matching state properties.
 */
package net.rensavo.nodesplus.procedures;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;

public class GlowstoneCrystalNodeOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// normalDrop ends up false only when m_63936_ of the m_8044_ value is 0 and
		// FullMoonDangerScriptProcedure.execute returns true. That skips the sound and items, but
		// the block swap below still runs.
		boolean normalDrop = false;
		if (world.m_6042_().m_63936_(world.m_8044_()) == 0) {
			if (FullMoonDangerScriptProcedure.execute(world, x, y, z, entity)) {
				normalDrop = false;
			} else {
				normalDrop = true;
			}
		} else {
			normalDrop = true;
		}
		if (normalDrop) {
			// The sound and the items happen only when m_5776_ returns false.
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_(x + 0.5, y + 0.5, z + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				// The bound is re-read on every pass from the value m_128459_ gives for ItemCount,
				// truncated to int. So ItemCount 2.7 spawns 2 stacks, and a missing block entity
				// yields -1, spawning none.
				for (int index0 = 0; index0 < (int) (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getTileData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, new BlockPos((int) x, (int) y, (int) z), "ItemCount")); index0++) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// Each stack holds one item at the block centre, and m_32010_(10) is
							// applied before m_7967_ adds it to the level.
							ItemEntity entityToSpawn = new ItemEntity(_level, (x + 0.5), (y + 0.5), (z + 0.5), new ItemStack(Items.f_42525_));
							entityToSpawn.m_32010_(10);
							_level.m_7967_(entityToSpawn);
						}
					}
				}
			}
		}
		{
			BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
			// Starts from the hidden block's m_49966_ state and copies each property of the
			// current state whose name the hidden block also has. A value it rejects throws, is
			// ignored, and leaves the default.
			BlockState _bs = NodesPlusModBlocks.HIDDEN_GLOWSTONE_CRYSTAL_NODE.m_49966_();
			BlockState _bso = world.m_8055_(_bp);
			for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
				Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
				if (_property != null && _bs.m_61143_(_property) != null)
					try {
						_bs = _bs.m_61124_(_property, entry.getValue());
					} catch (Exception e) {
					}
			}
			// Runs after every non-null click, whether or not items spawned, with flag 3.
			world.m_7731_(_bp, _bs, 3);
		}
	}
}
