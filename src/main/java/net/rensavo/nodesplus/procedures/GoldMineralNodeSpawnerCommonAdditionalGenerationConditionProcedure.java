/*
 * Decides whether a common gold mineral node may generate, with rules that depend on the biome at
 * the position. Outside badlands, badlands_plateau and wooded_badlands_plateau, y must be in [5,
 * 29] and the block below must be in minecraft:base_stone_overworld. Inside those biomes, y may
 * reach 76 and the block below may also be in minecraft:terracotta. In both cases the block at the
 * position must have Material.f_76296_ or Material.f_76305_.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Material;

public class GoldMineralNodeSpawnerCommonAdditionalGenerationConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// Unprefixed ids resolve to the minecraft namespace. A biome whose registry name is null
		// never equals any of the three, so it takes the non-badlands branch.
		if (!new ResourceLocation("badlands").equals((world.m_46857_(new BlockPos((int) x, (int) y, (int) z))).getRegistryName())
				&& (!new ResourceLocation("badlands_plateau").equals((world.m_46857_(new BlockPos((int) x, (int) y, (int) z))).getRegistryName())
						&& !new ResourceLocation("wooded_badlands_plateau").equals((world.m_46857_(new BlockPos((int) x, (int) y, (int) z))).getRegistryName()))) {
			if ((y >= 5 && y <= 29) && BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_overworld"))
					.m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_())) {
				if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76296_) {
					return true;
				} else if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76305_) {
					return true;
				}
			}
		} else {
			if ((y >= 5 && y <= 76)
					&& (BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:terracotta")).m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_())
							|| BlockTags.m_13115_().m_7689_(new ResourceLocation("minecraft:base_stone_overworld")).m_8110_(world.m_8055_(new BlockPos((int) x, (int) (y - 1), (int) z)).m_60734_()))) {
				if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76296_) {
					return true;
				} else if (world.m_8055_(new BlockPos((int) x, (int) y, (int) z)).m_60767_() == Material.f_76305_) {
					return true;
				}
			}
		}
		// Reached when the selected branch fails its height, below-block or material test. For
		// example, y = 40 outside the three biomes is rejected by the 29 ceiling.
		return false;
	}
}
