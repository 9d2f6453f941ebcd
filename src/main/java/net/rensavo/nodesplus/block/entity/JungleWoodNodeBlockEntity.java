package net.rensavo.nodesplus.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.nodesplus.init.NodesPlusModBlockEntities;

/**
 * Holds the node's data (getTileData()) at one position; it has no inventory.
 */
public class JungleWoodNodeBlockEntity extends BlockEntity {
	public JungleWoodNodeBlockEntity(BlockPos position, BlockState state) {
		super(NodesPlusModBlockEntities.JUNGLE_WOOD_NODE, position, state);
	}
}
