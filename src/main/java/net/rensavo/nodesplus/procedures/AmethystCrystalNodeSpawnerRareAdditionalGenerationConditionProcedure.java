/*
 * Returns true only when y is from 5 to 30 inclusive, the block just below is in the
 * minecraft:base_stone_overworld tag, and the block at the position has material f_76296_ or
 * f_76305_; every other case returns false.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Material;

public class AmethystCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Both ends count, so y = 27 passes here even though it fails the common amethyst
		// condition's 5 to 23 range.
		if (y >= 5 && y <= 30) {
			if (BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_overworld"))
					.m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_())) {
				if ((world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76296_)) {
					return true;
				} else if ((world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76305_)) {
					return true;
				}
			}
		}
		return false;
	}
}
