/*
 * Decides whether a rare glowstone crystal node may generate at a position. The block below must
 * be in the minecraft:base_stone_nether tag or be Blocks.f_50690_ or Blocks.f_50699_, and the
 * block at the position must have Material.f_76296_.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;

public class GlowstoneCrystalNodeSpawnerRareAdditionalGenerationConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Both bounds are inclusive, so this window covers y 77 to 120 and contains the whole of
		// the common rule's 100 to 119 range.
		if ((y >= 77 && y <= 120)
				&& ((BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_nether"))
						.m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_())
						|| (world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_() == Blocks.f_50690_
								|| world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_() == Blocks.f_50699_)))
				&& world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76296_) {
			return true;
		}
		return false;
	}
}
