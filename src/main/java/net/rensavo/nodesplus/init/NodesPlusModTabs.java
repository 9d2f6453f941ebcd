/*
 * Holds the mod's single creative tab, which is created only when load is called, so
 * TAB_NODES_PLUS_TAB stays null until then. The anonymous subclass returns an ItemStack of
 * Blocks.f_49999_ from m_6976_ and returns false from hasSearchBar.
 */
package net.rensavo.nodesplus.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class NodesPlusModTabs {
	public static CreativeModeTab TAB_NODES_PLUS_TAB;

	public static void load() {
		TAB_NODES_PLUS_TAB = new CreativeModeTab("tabnodes_plus_tab") {
			@Override
			public ItemStack m_6976_() {
				return new ItemStack(Blocks.f_49999_);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
