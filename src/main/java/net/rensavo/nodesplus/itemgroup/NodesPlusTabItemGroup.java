/*
 * Builds one item group for the mod and keeps it in a static field, which stays null until
 * initElements runs, so other code must read it only after that call.
 */
package net.rensavo.nodesplus.itemgroup;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.rensavo.nodesplus.NodesPlusModElements;

@NodesPlusModElements.ModElement.Tag
public class NodesPlusTabItemGroup extends NodesPlusModElements.ModElement {
	public static ItemGroup tab;

	public NodesPlusTabItemGroup(NodesPlusModElements instance) {
		// Passes the shared instance and the number 9 to the base element constructor.
		super(instance, 9);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabnodes_plus_tab") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(Blocks.field_196617_K);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				// Returning false leaves this tab without a search field.
				return false;
			}
		};
	}
}
