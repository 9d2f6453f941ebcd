/*
 * Returns true only when y is between 5 and 15 inclusive, the block one below is in the
 * minecraft:base_stone_overworld tag, and the block at the point has Material.f_76296_ or
 * Material.f_76305_. The band is three blocks taller than the common redstone condition's 5 to 12.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Material;

public class RedstoneCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if (y >= 5 && y <= 15 && BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_overworld")).m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_())) {
			if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76296_) {
				return true;
			}
			if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76305_) {
				return true;
			}
		}
		return false;
	}
}
