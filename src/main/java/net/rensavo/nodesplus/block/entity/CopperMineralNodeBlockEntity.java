package net.rensavo.nodesplus.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.nodesplus.init.NodesPlusModBlockEntities;

/**
 * Holds the node's data (getTileData()) at one position; it has no inventory.
 */
public class CopperMineralNodeBlockEntity extends BlockEntity {
	public CopperMineralNodeBlockEntity(BlockPos position, BlockState state) {
		super(NodesPlusModBlockEntities.COPPER_MINERAL_NODE, position, state);
	}
}
