// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = register("air");
	public static final Item f_151049_ = register("amethyst_shard");
	public static final Item f_42415_ = register("diamond");
	public static final Item f_42616_ = register("emerald");
	public static final Item f_42525_ = register("glowstone_dust");
	public static final Item f_42534_ = register("lapis_lazuli");
	public static final Item f_42692_ = register("quartz");
	public static final Item f_42451_ = register("redstone");

	private static Item register(String name) {
		Item item = new Item(new Item.Properties()).setRegistryName(new ResourceLocation(name));
		ForgeRegistries.ITEMS.register(item);
		return item;
	}

	/** The item of that name; any other minecraft: name gets a plain item, as the game has one for each. */
	public static Item byName(ResourceLocation name) {
		Item item = ForgeRegistries.ITEMS.getValue(name);
		if (item == null && name.m_135827_().equals("minecraft"))
			item = register(name.m_135815_());
		return item;
	}

	public static void bootstrap() {
	}
}
