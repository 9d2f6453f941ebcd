/*
 * Lets world generation place a common quartz node only when y is from 32 to 54 inclusive. The
 * block below must be in the minecraft:base_stone_nether tag or be Blocks.f_50690_ or f_50699_.
 * The target block's material must be f_76296_.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;

public class QuartzCrystalNodeSpawnerCommon0AdditionalGenerationConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if (y >= 32 && y <= 54) {
			// Any one of the three checks on the block below is enough, but the material check
			// must pass as well. Material f_76305_ is not accepted here.
			if ((BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_nether")).m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_())
					|| (world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_() == Blocks.f_50690_) || (world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_() == Blocks.f_50699_))
					&& (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76296_)) {
				return true;
			}
		}
		return false;
	}
}
