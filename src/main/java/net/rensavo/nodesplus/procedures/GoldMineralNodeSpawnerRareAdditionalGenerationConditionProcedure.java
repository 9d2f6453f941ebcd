/*
 * Decides whether a rare gold mineral node may generate at a position, choosing limits by biome.
 * In badlands, badlands_plateau or wooded_badlands_plateau, y may be 5 to 79 and the block below
 * may be terracotta or overworld base stone. Elsewhere, y must be 5 to 33 with base stone below.
 * Either way, the block at the position needs Material.f_76296_ or Material.f_76305_.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Material;

public class GoldMineralNodeSpawnerRareAdditionalGenerationConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// The badlands biomes are tested first here, the reverse of the common rule's branch
		// order.
		if ((new ResourceLocation("badlands").equals((world.m_46857_(new BlockPos((int) x, (int) y, (int) z))).getRegistryName()))
				|| (new ResourceLocation("badlands_plateau").equals((world.m_46857_(new BlockPos((int) x, (int) y, (int) z))).getRegistryName())
						|| new ResourceLocation("wooded_badlands_plateau").equals((world.m_46857_(new BlockPos((int) x, (int) y, (int) z))).getRegistryName()))) {
			if ((y >= 5 && y <= 79)
					&& (BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:terracotta")).m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_())
							|| BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_overworld")).m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_()))) {
				if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76296_) {
					return true;
				} else if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76305_) {
					return true;
				}
			}
		} else {
			if ((y >= 5 && y <= 33) && BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_overworld"))
					.m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_())) {
				if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76296_) {
					return true;
				} else if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76305_) {
					return true;
				}
			}
		}
		// For example, y = 31 outside the three biomes passes here but fails the common rule,
		// whose ceiling is 29.
		return false;
	}
}
