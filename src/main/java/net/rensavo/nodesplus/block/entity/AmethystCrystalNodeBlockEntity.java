package net.rensavo.nodesplus.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.nodesplus.init.NodesPlusModBlockEntities;

/**
 * Holds the node's data (getTileData()) at one position; it has no inventory.
 */
public class AmethystCrystalNodeBlockEntity extends BlockEntity {
	public AmethystCrystalNodeBlockEntity(BlockPos position, BlockState state) {
		super(NodesPlusModBlockEntities.AMETHYST_CRYSTAL_NODE, position, state);
	}
}
