// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public Direction m_55954_(Direction direction) {
		if (direction == Direction.UP || direction == Direction.DOWN)
			return direction;
		int turns = switch (this) {
		case NONE -> 0;
		case CLOCKWISE_90 -> 1;
		case CLOCKWISE_180 -> 2;
		case COUNTERCLOCKWISE_90 -> 3;
		};
		for (int i = 0; i < turns; i++)
			direction = direction.m_122427_();
		return direction;
	}
}
