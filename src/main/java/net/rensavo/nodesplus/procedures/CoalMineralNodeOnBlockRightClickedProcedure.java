/*
 * Given the acting entity, runs a loot command once per ItemCount stored on the block entity
 * unless FullMoonDangerScriptProcedure intervenes. It then plays the stone break sound and swaps
 * the block for HIDDEN_COAL_MINERAL_NODE, copying matching properties. Finally it marks the block
 * PlacedByPlayer and runs HiddenCoalMineralNodeBlockAddedProcedure.
 */
package net.rensavo.nodesplus.procedures;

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

public class CoalMineralNodeOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before anything changes, so there is no loot, no sound and no
		// block swap.
		if (entity == null)
			return;
		boolean normalDrop = false;
		// Loot is withheld only when m_8044_ exceeds 24000, m_63936_ of it is 0 and
		// FullMoonDangerScriptProcedure returns true; every other case sets normalDrop.
		if (world.m_8044_() > 24000 && (world.m_6042_().m_63936_(world.m_8044_()) == 0)) {
			if (FullMoonDangerScriptProcedure.execute(world, x, y, z, entity)) {
				normalDrop = false;
			} else {
				normalDrop = true;
			}
		} else {
			normalDrop = true;
		}
		// The block swap further down does not depend on normalDrop, so a node with withheld loot
		// still turns hidden.
		if (normalDrop && !world.m_5776_()) {
			{
				// getValue reads ItemCount as a double from the block entity's data, or -1 when
				// there is no block entity. The loop bound casts it to int, so 2.9 issues two loot
				// commands and -1 issues none.
				for (int index0 = 0; index0 < (int) (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getTileData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, new BlockPos((int) x, (int) y, (int) z), "ItemCount")); index0++) {
					// The command source sits at the block centre with permission level 4, so loot
					// spawn ~ ~ ~ drops there. It is issued only when the world is a ServerLevel.
					if (world instanceof ServerLevel _level)
						_level.m_142572_().m_129892_().m_82117_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x + 0.5, y + 0.5, z + 0.5), Vec2.f_82462_, _level, 4, "",
										new TextComponent(""), _level.m_142572_(), null).m_81324_(),
								"loot spawn ~ ~ ~ loot nodes_plus:blocks/coal_mineral_node_loot");
				}
			}
		}
		if (!world.m_5776_()) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// For a whole-number x, (int)(x + 0.5) equals x, so the sound is placed at the
					// block's own position.
					_level.m_5594_(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break")),
							SoundSource.BLOCKS, 1, 1);
				} else {
					_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break")), SoundSource.BLOCKS, 1, 1, false);
				}
			}
			BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
			// Starts from HIDDEN_COAL_MINERAL_NODE's m_49966_ state and copies each old property
			// whose name also exists on the hidden block. A value the new property rejects throws
			// and is skipped, leaving that property at its starting value.
			BlockState newState = NodesPlusModBlocks.HIDDEN_COAL_MINERAL_NODE.m_49966_();
			BlockState oldState = world.m_8055_(pos);
			for (var entry : oldState.m_61148_().entrySet()) {
				Property property = newState.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
				if (property != null && newState.m_61143_(property) != null) {
					try {
						newState = newState.m_61124_(property, entry.getValue());
					} catch (Exception e) {
					}
				}
			}
			world.m_7731_(pos, newState, 3);
			if (!world.m_5776_()) {
				BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				BlockState _bs = world.m_8055_(_bp);
				// PlacedByPlayer is written before HiddenCoalMineralNodeBlockAddedProcedure is
				// called, so the flag is already in the block entity's data then. _bs is read
				// after the swap, so m_7260_ gets the hidden block's state.
				if (_blockEntity != null)
					_blockEntity.getTileData().m_128379_("PlacedByPlayer", true);
				HiddenCoalMineralNodeBlockAddedProcedure.execute(world, x, y, z);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		}
	}
}
