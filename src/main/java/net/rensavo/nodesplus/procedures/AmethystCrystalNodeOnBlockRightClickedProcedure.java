/*
 * Handles a right-click on the amethyst crystal node and, once an entity is given, ends by
 * swapping in the hidden amethyst crystal node. Before that, unless FullMoonDangerScriptProcedure
 * flags danger, it plays a glass-break sound and drops the number of items stored on the block
 * entity.
 */
package net.rensavo.nodesplus.procedures;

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

public class AmethystCrystalNodeOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// With no entity nothing happens, not even the block swap.
		if (entity == null)
			return;
		boolean safe = false;
		// FullMoonDangerScriptProcedure is consulted only when m_63936_ of m_8044_() is 0; any
		// other value counts as safe, and a true result from the script makes it unsafe.
		if (world.m_6042_().m_63936_(world.m_8044_()) == 0) {
			if ((FullMoonDangerScriptProcedure.execute(world, x, y, z, entity))) {
				safe = false;
			} else {
				safe = true;
			}
		} else {
			safe = true;
		}
		if (safe && !world.m_5776_()) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.BLOCKS, 1, 1);
				} else {
					_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.BLOCKS, 1,
							1, false);
				}
			}
			// The loop bound is the block entity's "ItemCount" tag cast to int, so 3.0 gives three
			// one-item drops; with no block entity the helper returns -1 and nothing drops.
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
						ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_151049_));
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		}
		{
			// This replacement runs even when safe is false, so the clicked node is hidden either
			// way.
			BlockPos _pos = new BlockPos((int) x, (int) y, (int) z);
			BlockState _bs = NodesPlusModBlocks.HIDDEN_AMETHYST_CRYSTAL_NODE.m_49966_();
			BlockState _bso = world.m_8055_(_pos);
			// Each old property whose name exists on the new block is copied; values the new block
			// rejects throw and are ignored, which leaves its default in place.
			for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
				Property property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
				if (property != null && _bs.m_61143_(property) != null)
					try {
						_bs = _bs.m_61124_(property, entry.getValue());
					} catch (Exception e) {
					}
			}
			world.m_7731_(_pos, _bs, 3);
		}
	}
}
