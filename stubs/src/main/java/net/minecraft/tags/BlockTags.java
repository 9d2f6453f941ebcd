// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The block tags the mod asks about. */
public class BlockTags {
	private static TagCollection<Block> all;

	public static TagCollection<Block> m_13115_() {
		if (all == null)
			all = new TagCollection<>(Map.of(
					new ResourceLocation("base_stone_overworld"), new Tag<>(Set.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_)),
					new ResourceLocation("base_stone_nether"), new Tag<>(Set.of(Blocks.f_50134_, Blocks.f_50137_, Blocks.f_50730_)),
					new ResourceLocation("terracotta"), new Tag<>(Set.of(Blocks.f_50352_,
							Blocks.f_50287_, Blocks.f_50288_, Blocks.f_50289_, Blocks.f_50290_, Blocks.f_50291_, Blocks.f_50292_,
							Blocks.f_50293_, Blocks.f_50294_, Blocks.f_50295_, Blocks.f_50296_, Blocks.f_50297_, Blocks.f_50298_,
							Blocks.f_50299_, Blocks.f_50300_, Blocks.f_50301_, Blocks.f_50302_))));
		return all;
	}
}
