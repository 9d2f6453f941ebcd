/*
 * Lets world generation place a rare iron node only when y is from 5 to 63, the block below is in
 * the minecraft:base_stone_overworld tag, and the target block's material is f_76296_ or f_76305_.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Material;

public class IronMineralNodeSpawnerRareAdditionalGenerationConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Both bounds are inclusive: y=63 passes, y=64 fails.
		if (y >= 5 && y <= 63) {
			if (BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_overworld")).m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_())) {
				if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76296_) {
					return true;
				} else if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76305_) {
					return true;
				}
			}
		}
		return false;
	}
}
