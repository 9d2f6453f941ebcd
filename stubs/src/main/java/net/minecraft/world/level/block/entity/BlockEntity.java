// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	private final BlockEntityType<?> type;
	private final CompoundTag tileData = new CompoundTag();

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
	}

	public BlockEntityType<?> m_58903_() {
		return type;
	}

	public CompoundTag getTileData() {
		return tileData;
	}

	public boolean m_7531_(int id, int param) {
		return false;
	}
}
