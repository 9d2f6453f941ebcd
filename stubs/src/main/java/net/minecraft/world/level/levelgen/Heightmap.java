// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class Heightmap {
	public enum Types {
		WORLD_SURFACE_WG, OCEAN_FLOOR_WG, MOTION_BLOCKING, OCEAN_FLOOR;

		/** Whether a block counts as ground for this map: any block but air, and for the ocean floor not water either. */
		public boolean isOpaque(BlockState state) {
			Material material = state.m_60767_();
			return material != Material.f_76296_ && !(material == Material.f_76305_ && (this == OCEAN_FLOOR_WG || this == OCEAN_FLOOR));
		}
	}
}
