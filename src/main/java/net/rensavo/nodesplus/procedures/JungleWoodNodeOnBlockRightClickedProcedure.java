/*
 * Handles a jungle wood node being used: it runs the jungle loot command once per whole unit of
 * ItemCount, plays the wood break sound at the block, then replaces the block with
 * HIDDEN_JUNGLE_WOOD_NODE's default state, carrying over same-named property values. Loot is
 * skipped only when the m_8044_ and m_63936_ checks hold and FullMoonDangerScriptProcedure returns
 * true. The sound and the swap run either way, and no tag is written on the hidden block.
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

public class JungleWoodNodeOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// With a null entity the method returns before any loot, sound or swap.
		if (entity == null)
			return;
		boolean normalDrop = false;
		// On a full moon after the first day, the danger script may replace the normal drop.
		if (world.m_8044_() > 24000 && world.m_6042_().m_63936_(world.m_8044_()) == 0) {
			if (FullMoonDangerScriptProcedure.execute(world, x, y, z, entity)) {
				normalDrop = false;
			} else {
				normalDrop = true;
			}
		} else {
			normalDrop = true;
		}
		if (normalDrop && !world.m_5776_()) {
			// One loot roll per ItemCount, truncated to int.
			for (int index0 = 0; index0 < (int) (new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getTileData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, new BlockPos((int) x, (int) y, (int) z), "ItemCount")); index0++) {
				// The command source sits at the block centre with permission level 4, so ~ ~ ~
				// spawns the loot there.
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x + 0.5, y + 0.5, z + 0.5), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"loot spawn ~ ~ ~ loot nodes_plus:blocks/jungle_wood_node_loot");
			}
		}
		// Runs whether or not loot dropped.
		if (!world.m_5776_()) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break")),
							SoundSource.BLOCKS, 1, 1);
				} else {
					_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break")), SoundSource.BLOCKS, 1, 1, false);
				}
			}
			BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
			BlockState newState = NodesPlusModBlocks.HIDDEN_JUNGLE_WOOD_NODE.m_49966_();
			BlockState oldState = world.m_8055_(pos);
			// Carry over matching property values from the replaced block
			for (var entry : oldState.m_61148_().entrySet()) {
				Property property = newState.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
				if (property != null && newState.m_61143_(property) != null) {
					try {
						// A rejected value throws and is dropped, so that property keeps the
						// hidden block's default.
						newState = newState.m_61124_(property, entry.getValue());
					} catch (Exception e) {
					}
				}
			}
			// The swap follows the loot loop, which reads ItemCount from the block entity at pos.
			world.m_7731_(pos, newState, 3);
		}
	}
}
