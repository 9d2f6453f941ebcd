/*
 * Applies the same test as the common variant, except that the y range extends to 32 inclusive.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Material;

public class EmeraldCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure {

	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Both bounds are inclusive on the raw double y, so y = 32.5 is rejected.
		if ((y >= 5 && y <= 32)
				&& BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_overworld"))
						.m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_())) {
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
