/*
 * Returns true only when y is between 32 and 76 inclusive, the block one below is in the
 * minecraft:base_stone_nether tag or is Blocks.f_50690_ or Blocks.f_50699_, and the block at the
 * point has Material.f_76296_.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;

public class QuartzCrystalNodeSpawnerRare0AdditionalGenerationConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// The range test uses the raw double y, but block lookups truncate with (int), so y = 76.9
		// passes and tests the blocks at 75 and 76.
		if (y >= 32 && y <= 76 && (BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_nether")).m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_()) || world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_() == Blocks.f_50690_ || world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_() == Blocks.f_50699_)
				&& world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76296_) {
			return true;
		}
		return false;
	}
}
