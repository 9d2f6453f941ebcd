// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", Material.f_76296_);
	/**
	 * Water is a plain block with one state and a still source fluid here, unlike the game's
	 * liquid block, whose level property gives flowing states.
	 */
	public static final Block f_49990_ = register("water", new Block(BlockBehaviour.Properties.m_60939_(Material.f_76305_)) {
		@Override
		public FluidState m_5888_(BlockState state) {
			return Fluids.f_76193_.m_76068_(false);
		}
	});
	public static final Block f_50069_ = register("stone", Material.f_76278_);
	public static final Block f_50122_ = register("granite", Material.f_76278_);
	public static final Block f_50228_ = register("diorite", Material.f_76278_);
	public static final Block f_50334_ = register("andesite", Material.f_76278_);
	public static final Block f_50440_ = register("grass_block", Material.f_76315_);
	public static final Block f_49999_ = register("oak_log", Material.f_76320_);
	public static final Block f_50134_ = register("netherrack", Material.f_76278_);
	public static final Block f_50137_ = register("basalt", Material.f_76278_);
	public static final Block f_50730_ = register("blackstone", Material.f_76278_);
	public static final Block f_50690_ = register("warped_nylium", Material.f_76278_);
	public static final Block f_50699_ = register("crimson_nylium", Material.f_76278_);
	public static final Block f_50352_ = register("terracotta", Material.f_76278_);
	public static final Block f_50287_ = register("white_terracotta", Material.f_76278_);
	public static final Block f_50288_ = register("orange_terracotta", Material.f_76278_);
	public static final Block f_50289_ = register("magenta_terracotta", Material.f_76278_);
	public static final Block f_50290_ = register("light_blue_terracotta", Material.f_76278_);
	public static final Block f_50291_ = register("yellow_terracotta", Material.f_76278_);
	public static final Block f_50292_ = register("lime_terracotta", Material.f_76278_);
	public static final Block f_50293_ = register("pink_terracotta", Material.f_76278_);
	public static final Block f_50294_ = register("gray_terracotta", Material.f_76278_);
	public static final Block f_50295_ = register("light_gray_terracotta", Material.f_76278_);
	public static final Block f_50296_ = register("cyan_terracotta", Material.f_76278_);
	public static final Block f_50297_ = register("purple_terracotta", Material.f_76278_);
	public static final Block f_50298_ = register("blue_terracotta", Material.f_76278_);
	public static final Block f_50299_ = register("brown_terracotta", Material.f_76278_);
	public static final Block f_50300_ = register("green_terracotta", Material.f_76278_);
	public static final Block f_50301_ = register("red_terracotta", Material.f_76278_);
	public static final Block f_50302_ = register("black_terracotta", Material.f_76278_);

	private static Block register(String name, Material material) {
		return register(name, new Block(BlockBehaviour.Properties.m_60939_(material)));
	}

	/** Each vanilla block but air is registered with a block item of the same name. */
	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation(name)));
		// Every name but air gets a block item, water included, unlike the game, where water has
		// none; air falls back to the plain air item through Block.m_5456_.
		if (!name.equals("air"))
			ForgeRegistries.ITEMS.register(new BlockItem(block, new Item.Properties()).setRegistryName(new ResourceLocation(name)));
		return block;
	}

	public static void bootstrap() {
	}
}
