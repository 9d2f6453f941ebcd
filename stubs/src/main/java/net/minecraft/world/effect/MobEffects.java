// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.effect;

public class MobEffects {
	public static final MobEffect f_19597_ = new MobEffect("slowness");
	public static final MobEffect f_19599_ = new MobEffect("mining_fatigue");
	public static final MobEffect f_19610_ = new MobEffect("blindness");
	public static final MobEffect f_19614_ = new MobEffect("poison");
}
