// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
	public FluidState m_76145_() {
		return new FluidState(this);
	}

	public int m_6718_(LevelReader level) {
		return 0;
	}
}
