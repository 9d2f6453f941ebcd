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

public class IronMineralNodeOnBlockRightClickedProcedure {
	/**
	 * Plays a sound and drops items only on a normal click, but swaps in the hidden node on every
	 * call with a non-null entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		var isNormalClick = false;
		isNormalClick = false;
		// FullMoonDangerScriptProcedure runs only when this value is 0. If it returns true, the
		// sound and drops are skipped.
		if (world.m_6042_().m_63936_(world.m_8044_()) == 0) {
			if (FullMoonDangerScriptProcedure.execute(world, x, y, z, entity)) {
				isNormalClick = false;
			} else {
				isNormalClick = true;
			}
		} else {
			isNormalClick = true;
		}
			if ((isNormalClick) && !(world.m_5776_())) {
				{
					BlockPos _soundPos = new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, _soundPos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break")), SoundSource.BLOCKS, 1, 1);
						} else {
							_level.m_7785_(x + 0.5, y + 0.5, z + 0.5,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break")), SoundSource.BLOCKS, 1, 1, false);
						}
					}
				}
				// Drop one raw iron per "ItemCount" stored in the block entity data
				for (int index0 = 0; index0 < (int) (new Object() {
					// Returns -1 when no block entity exists, so the drop loop then runs zero
					// times. The stored double is truncated by the int cast, so 2.9 gives 2 drops.
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getTileData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, new BlockPos((int) x, (int) y, (int) z), "ItemCount")); index0++) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							ItemEntity entityToSpawn = new ItemEntity(_level, (x + 0.5), (y + 0.5), (z + 0.5), new ItemStack(Items.f_151050_));
							entityToSpawn.m_32010_(10);
							_level.m_7967_(entityToSpawn);
						}
					}
				}
			}
		// Replace with the hidden node, carrying over matching block state properties
		BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
		BlockState _bs = NodesPlusModBlocks.HIDDEN_IRON_MINERAL_NODE.m_49966_();
		BlockState _bso = world.m_8055_(_bp);
		for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
			// Properties are matched by name. A value the hidden node rejects throws and is
			// ignored, leaving that property at its default.
			Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
			if (_property != null && _bs.m_61143_(_property) != null) {
				try {
					_bs = (BlockState) _bs.m_61124_(_property, (Comparable) entry.getValue());
				} catch (Exception e) {
				}
			}
		}
		world.m_7731_(_bp, _bs, 3);
	}
}
