/*
 * Handles a right-click on the lapis crystal node. During moon phase 0,
 * FullMoonDangerScriptProcedure decides whether the normal drop happens. A normal drop plays a
 * glass-break sound and spawns one item entity for each whole unit of the block entity's ItemCount
 * tag. After that the block is always replaced with HIDDEN_LAPIS_CRYSTAL_NODE, keeping any
 * property values both blocks share. A null entity returns before any of this, so the block is
 * left unchanged.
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

public class LapisCrystalNodeOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean normalDrop = false;
		// moon phase 0 is the full moon
		if (world.m_6042_().m_63936_(world.m_8044_()) == 0) {
			// A true result means the full-moon script handled the click, so the sound and drops
			// are skipped, but the block is still swapped below.
			if (FullMoonDangerScriptProcedure.execute(world, x, y, z, entity)) {
				normalDrop = false;
			} else {
				normalDrop = true;
			}
		} else
			normalDrop = true;
		// The sound and drops run only when m_5776_ returns false, so the items are spawned on one
		// side only.
		if (normalDrop && !world.m_5776_()) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")),
							SoundSource.BLOCKS, 1, 1);
				} else {
					_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.glass.break")), SoundSource.BLOCKS, 1, 1, false);
				}
			}
			// The loop bound is the ItemCount double, read at the truncated position and cast to
			// int. For example, 3.0 spawns three items and 2.7 spawns two. With no block entity
			// the bound is -1, so no items spawn.
			for (int index0 = 0; index0 < (int) new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getTileData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, new BlockPos((int) x, (int) y, (int) z), "ItemCount"); index0++) {
				if (world instanceof Level _level && !_level.m_5776_()) {
					ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42534_));
					entityToSpawn.m_32010_(10);
					_level.m_7967_(entityToSpawn);
				}
			}
		}
		{
			BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
			BlockState _bs = NodesPlusModBlocks.HIDDEN_LAPIS_CRYSTAL_NODE.m_49966_();
			BlockState _bso = world.m_8055_(_bp);
			// carry over matching properties from the current state
			for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
				// Properties are matched by name, so only those the hidden block also declares are
				// copied. If the target rejects a value, the exception is swallowed and that
				// property keeps its default.
				Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
				if (_property != null && _bs.m_61143_(_property) != null)
					try {
						_bs = _bs.m_61124_(_property, entry.getValue());
					} catch (Exception e) {
					}
			}
			// This runs whether or not anything dropped, using flag 3.
			world.m_7731_(_bp, _bs, 3);
		}
	}
}
