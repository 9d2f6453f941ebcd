/*
 * Handles a right click on a gold mineral node. It decides whether the normal drop happens, rolls
 * the gold loot table once per ItemCount stored on the block entity, plays a stone break sound and
 * swaps the block for HIDDEN_GOLD_MINERAL_NODE. The loot, sound and swap only run when
 * world.m_5776_() is false. On the full moon branch, FullMoonDangerScriptProcedure runs before any
 * loot, and its true result suppresses the loot but not the swap. After the swap, PlacedByPlayer
 * is written to the new block entity before HiddenGoldMineralNodeBlockAddedProcedure is called.
 */
package net.rensavo.nodesplus.procedures;

import java.util.Map;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;

public class GoldMineralNodeOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity aborts everything, so no loot, no sound and no block change.
		if (entity == null)
			return;
		boolean normalDrop = false;
		// On a full moon after the first day, the danger script may replace the normal drop
		if (world.m_8044_() > 24000L && world.m_6042_().m_63936_(world.m_8044_()) == 0) {
			// The danger script is only consulted on this branch. Any other time of day gives a
			// normal drop without calling it.
			if (FullMoonDangerScriptProcedure.execute(world, x, y, z, entity)) {
				normalDrop = false;
			} else {
				normalDrop = true;
			}
		} else {
			normalDrop = true;
		}
		if (normalDrop && !(world.m_5776_())) {
			// The loop bound is the block entity's ItemCount read as a double and cast to int. A
			// stored 2.7 gives 2 rolls, and a missing block entity makes the helper return -1, so
			// the loop runs zero times.
			for (int index0 = 0; index0 < (int) (new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getTileData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, new BlockPos((int) (x), (int) (y), (int) (z)), "ItemCount")); index0++) {
				if (world instanceof ServerLevel _level) {
					// Each pass runs the loot spawn command at the block center with permission
					// level 4 and no entity, dropping one roll of
					// nodes_plus:blocks/gold_mineral_node_loot.
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3((x + 0.5), (y + 0.5), (z + 0.5)), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"loot spawn ~ ~ ~ loot nodes_plus:blocks/gold_mineral_node_loot");
				}
			}
		}
		if (!(world.m_5776_())) {
			if (world instanceof Level _level) {
				// The enclosing check already requires world.m_5776_() to be false, so on this
				// path the m_5594_ call is the one taken.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
							(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break"))), SoundSource.BLOCKS, 1,
							1);
				} else {
					_level.m_7785_((x + 0.5), (y + 0.5), (z + 0.5), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break"))),
							SoundSource.BLOCKS, 1, 1, false);
				}
			}
			{
				BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
				BlockState _bs = NodesPlusModBlocks.HIDDEN_GOLD_MINERAL_NODE.m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				// Carry over matching property values from the replaced block
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					// Properties are matched by name, so a value carries over only if the hidden
					// block declares a property with the same name. A value it does not accept
					// throws, the empty catch swallows it, and the default value stays.
					Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_property != null && _bs.m_61143_(_property) != null)
						try {
							_bs = _bs.m_61124_(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// _bso must be read before this call, because afterwards the position holds the
				// hidden block.
				world.m_7731_(_bp, _bs, 3);
			}
			if (!(world.m_5776_())) {
				BlockPos _bp = new BlockPos((int) (x), (int) (y), (int) (z));
				// This block entity belongs to the newly placed hidden block. If there is none,
				// the flag is skipped, but the added procedure and m_7260_ still run.
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null)
					_blockEntity.getTileData().m_128379_("PlacedByPlayer", true);
				// _bs was read after the swap, so m_7260_ receives the hidden block's state as
				// both old and new.
				HiddenGoldMineralNodeBlockAddedProcedure.execute(world, x, y, z);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		}
	}
}
