// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.material;

/**
 * Each colour here is a bare object with no id or colour value, while Minecraft's carry both.
 */
public class MaterialColor {
	public static final MaterialColor f_76362_ = new MaterialColor();
	public static final MaterialColor f_76364_ = new MaterialColor();
	public static final MaterialColor f_76367_ = new MaterialColor();
	public static final MaterialColor f_76368_ = new MaterialColor();
	public static final MaterialColor f_76369_ = new MaterialColor();
	public static final MaterialColor f_76370_ = new MaterialColor();
	public static final MaterialColor f_76390_ = new MaterialColor();
	public static final MaterialColor f_76393_ = new MaterialColor();
	public static final MaterialColor f_76400_ = new MaterialColor();
	public static final MaterialColor f_76408_ = new MaterialColor();
	public static final MaterialColor f_76409_ = new MaterialColor();
	public static final MaterialColor f_76411_ = new MaterialColor();
	public static final MaterialColor f_76412_ = new MaterialColor();
	public static final MaterialColor f_76413_ = new MaterialColor();
	public static final MaterialColor f_76422_ = new MaterialColor();
}
