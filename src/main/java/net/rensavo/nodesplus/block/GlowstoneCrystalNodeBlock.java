/*
 * Defines a placeable, waterloggable block that faces a horizontal direction, owns a block entity
 * and hands most of its behaviour to procedure classes. Placement schedules a tick one step later,
 * and every scheduled tick runs the update procedure and then schedules the next, so the update
 * repeats for as long as the block stands. Right-clicks and client display ticks each pass the
 * block coordinates to their own procedure, while menus and block events go to whatever block
 * entity sits at the position. Facing and waterlogging live in the block state and are carried
 * through placement, rotation and mirroring.
 */
package net.rensavo.nodesplus.block;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.rensavo.nodesplus.block.entity.GlowstoneCrystalNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.GlowstoneCrystalNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.GlowstoneCrystalNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.GlowstoneCrystalNodeOnBlockRightClickedProcedure;
import net.rensavo.nodesplus.procedures.GlowstoneCrystalNodeUpdateTickProcedure;

public class GlowstoneCrystalNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Reuses the library's facing property rather than defining a new one, so rotation and mirror
	 * helpers that expect it work unchanged.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public GlowstoneCrystalNodeBlock() {
		// The lambda s -> 7 gives every state the same value of 7, and the three-argument lambda
		// answers false for every state and position.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(1.5f, 10f).m_60953_(s -> 7).m_60999_().m_60955_().m_60924_((bs, br, bp) -> false));
		// New states start facing north and dry; both properties must be declared in m_7926_ for
		// these calls to apply.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
		setRegistryName("glowstone_crystal_node");
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The answer depends only on the state's fluid state, so waterlogged and dry copies of the
		// block can differ here.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Constant 0 for every state and position.
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The offset comes from the state at this position and is added to whichever shape is
		// picked, so all facings shift together.
		Vec3 offset = state.m_60824_(world, pos);
		// East and West build the same union of ten boxes in different order, as do North and the
		// default branch, which also covers South. Only the layer from height 4 to 8 turns: for
		// east and west its long bar runs along z (z 6 to 10), otherwise along x (x 6 to 10).
		switch (state.m_61143_(FACING)) {
			case EAST:
				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(7, 4, 6, 9, 8, 10), m_49796_(9, 4, 7, 10, 8, 9), m_49796_(6, 4, 7, 7, 8, 9), m_49796_(7, 8, 7, 9, 12, 9), m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			case WEST:
				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(7, 4, 6, 9, 8, 10), m_49796_(6, 4, 7, 7, 8, 9), m_49796_(9, 4, 7, 10, 8, 9), m_49796_(7, 8, 7, 9, 12, 9), m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			case NORTH:
				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(6, 4, 7, 10, 8, 9), m_49796_(7, 4, 6, 9, 8, 7), m_49796_(7, 4, 9, 9, 8, 10), m_49796_(7, 8, 7, 9, 12, 9), m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			default:
				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(6, 4, 7, 10, 8, 9), m_49796_(7, 4, 9, 9, 8, 10), m_49796_(7, 4, 6, 9, 8, 7), m_49796_(7, 8, 7, 9, 12, 9), m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		}
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is rotated; WATERLOGGED is kept as it was.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is turned into a rotation chosen from the current facing and then applied to
		// the whole state.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// True only when the fluid type already at the placement position is exactly
		// Fluids.f_76193_.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// Facing comes from the context's direction passed through m_122424_, and waterlogging
		// from the flag above.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, Boolean.valueOf(flag));
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// Waterlogged states report the f_76193_ fluid state made with argument false; dry states
		// defer to the superclass.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// Schedules a fluid tick here with the delay the fluid gives for this level, so the
			// held water reacts to each neighbour change.
			world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public MaterialColor m_60590_() {
		return MaterialColor.f_76400_;
	}

	@Override
	public PushReaction m_5537_(BlockState state) {
		return PushReaction.BLOCK;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Only the stack returned by the inventory's m_36056_ is checked.
		ItemStack stack = player.m_150109_().m_36056_();
		if (stack.m_41720_() instanceof TieredItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 3;
		return false;
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
		// The loot table result wins whenever it is non-empty.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Fallback: with no loot, exactly one item of this block drops.
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Starts the tick loop with a delay of 1; m_7458_ keeps it going.
		world.m_6219_().m_5945_(pos, this, 1);
		// The added procedure receives raw integer coordinates, not the position object.
		GlowstoneCrystalNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		super.m_7458_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure runs before the reschedule, so an exception thrown here skips the next
		// line and ends the loop.
		GlowstoneCrystalNodeUpdateTickProcedure.execute(world, x, y, z);
		// Re-arms the tick one step later, making the update procedure run every tick.
		world.m_6219_().m_5945_(pos, this, 1);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {
		super.m_7100_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Client-side only; nothing is rescheduled, so this runs only when the library calls it.
		GlowstoneCrystalNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The superclass result is discarded.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		GlowstoneCrystalNodeOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
		// Success is returned every time, whatever the procedure does.
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Null when there is no block entity or it does not offer a menu.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each call creates a new block entity bound to the given position and state.
		return new GlowstoneCrystalNodeBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Without a block entity the event is reported as unhandled; otherwise the entity's own
		// answer is returned.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// The predicate accepts only the single render type m_110463_ for this block.
		ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.GLOWSTONE_CRYSTAL_NODE, renderType -> renderType == RenderType.m_110463_());
	}
}
