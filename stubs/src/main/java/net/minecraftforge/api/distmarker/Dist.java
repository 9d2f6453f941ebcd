// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
