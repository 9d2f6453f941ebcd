/*
 * Handles a right click on a copper mineral node. While world.m_5776_() is false, it may give
 * loot, then plays the stone break sound and replaces the node with the hidden copper node. A null
 * entity ends the call before anything runs. FullMoonDangerScriptProcedure is consulted only when
 * the world.m_8044_() condition holds; a true result withholds loot for that click but not the
 * swap. Loot comes from running the copper node loot table through the server command dispatcher,
 * once per unit of the block entity's ItemCount.
 */
package net.rensavo.nodesplus.procedures;

import com.google.common.collect.UnmodifiableIterator;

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

public class CopperMineralNodeOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean normalDrop = false;
		// Both parts must hold: m_8044_() above 24000, and m_63936_ of that value equal to 0.
		// Otherwise loot is given without the check.
		if (world.m_8044_() > 24000 && world.m_6042_().m_63936_(world.m_8044_()) == 0) {
			if (FullMoonDangerScriptProcedure.execute(world, x, y, z, entity)) {
				normalDrop = false;
			} else {
				normalDrop = true;
			}
		} else {
			normalDrop = true;
		}
		if (normalDrop) {
			if (!world.m_5776_()) {
				// ItemCount is read from the block entity's data. With no block entity the helper
				// returns -1, so the loop runs zero times. A stored 3.7 is cut by the int cast to
				// 3 runs.
				for (int index0 = 0; index0 < (int) (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getTileData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, new BlockPos((int) x, (int) y, (int) z), "ItemCount")); index0++) {
					// Each run spawns one roll of nodes_plus:blocks/copper_mineral_node_loot at
					// the block centre. The command source has permission level 4 and an empty
					// name.
					if (world instanceof ServerLevel _level)
						_level.m_142572_().m_129892_().m_82117_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x + 0.5, y + 0.5, z + 0.5), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
								"loot spawn ~ ~ ~ loot nodes_plus:blocks/copper_mineral_node_loot");
				}
			}
		}
		if (!world.m_5776_()) {
			if (world instanceof Level) {
				if (!((Level) world).m_5776_()) {
					((Level) world).m_5594_(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break")), SoundSource.BLOCKS, 1, 1);
				} else {
					((Level) world).m_7785_(x + 0.5, y + 0.5, z + 0.5,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.break")), SoundSource.BLOCKS, 1, 1, false);
				}
			}
			BlockPos pos = new BlockPos((int) x, (int) y, (int) z);
			BlockState state = NodesPlusModBlocks.HIDDEN_COPPER_MINERAL_NODE.m_49966_();
			BlockState oldState = world.m_8055_(pos);
			// Copies each property of the old state onto the hidden node's default state when the
			// hidden block has a property of the same name. A value the property rejects throws
			// and is ignored, which leaves the default. Example: a shared property named facing
			// keeps its old value.
			for (UnmodifiableIterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.m_61148_().entrySet().iterator(); iterator.hasNext();) {
				Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
				Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
				if (property != null && state.m_61143_(property) != null) {
					try {
						state = state.m_61124_(property, entry.getValue());
					} catch (Exception e) {
					}
				}
			}
			// The new block must be placed before its block entity is looked up below, because the
			// tag goes on the hidden node's entity.
			world.m_7731_(pos, state, 3);
			if (!world.m_5776_()) {
				BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
				BlockEntity _blockEntity = world.m_7702_(_bp);
				// This is read after the swap, so m_7260_ gets the hidden node's state as both of
				// its state arguments.
				BlockState _bs = world.m_8055_(_bp);
				if (_blockEntity != null) {
					_blockEntity.getTileData().m_128379_("PlacedByPlayer", true);
				}
				// Runs after PlacedByPlayer is set, so this procedure can already find the tag on
				// the block entity.
				HiddenCopperMineralNodeBlockAddedProcedure.execute(world, x, y, z);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		}
	}
}
