// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla sounds this mod plays. */
public class SoundEvents {
	public static final SoundEvent f_11983_ = register("block.glass.break");
	public static final SoundEvent f_12442_ = register("block.stone.break");
	public static final SoundEvent f_12639_ = register("block.wood.break");

	private static SoundEvent register(String name) {
		SoundEvent sound = new SoundEvent(new ResourceLocation(name)).setRegistryName(new ResourceLocation(name));
		ForgeRegistries.SOUND_EVENTS.register(sound);
		return sound;
	}

	public static void bootstrap() {
	}
}
