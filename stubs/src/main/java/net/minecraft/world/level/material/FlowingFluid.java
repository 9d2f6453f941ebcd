// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class FlowingFluid extends Fluid {
	private final int tickDelay;

	public FlowingFluid(int tickDelay) {
		this.tickDelay = tickDelay;
	}

	public FluidState m_76068_(boolean falling) {
		return m_76145_();
	}

	@Override
	public int m_6718_(LevelReader level) {
		return tickDelay;
	}
}
