/*
 * Decides whether a common glowstone crystal node may generate at a position. y must lie in [100,
 * 120). The block below must be in the minecraft:base_stone_nether tag or be Blocks.f_50690_ or
 * Blocks.f_50699_. The block at the position itself must have Material.f_76296_.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;

public class GlowstoneCrystalNodeSpawnerCommonAdditionalGenerationConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// The upper bound is exclusive, so y = 120 fails here while the rare rule accepts it.
		if ((y >= 100 && y < 120)
				&& ((BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_nether"))
						.m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_())
						|| (world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_() == Blocks.f_50690_
								|| world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_() == Blocks.f_50699_)))
				&& (world.m_8055_(new BlockPos((int) (x), (int) (y), (int) (z))).m_60767_() == Material.f_76296_)) {
			return true;
		}
		return false;
	}
}
