/*
 * Defines a block with a horizontal FACING and a WATERLOGGED flag that owns a
 * HiddenRedstoneCrystalNodeBlockEntity and runs three procedures. When the block is added, the
 * added-procedure runs and a tick for this block is scheduled with a delay of 1. The method that
 * runs the update-tick procedure schedules the same tick again, so the chain keeps going for as
 * long as the block remains. Block events and menu lookups go to the block entity at the same
 * position, and a client-only method runs the display procedure.
 */
package net.rensavo.nodesplus.block;

import java.util.Random;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.rensavo.nodesplus.block.entity.HiddenRedstoneCrystalNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.HiddenRedstoneCrystalNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.HiddenRedstoneCrystalNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.HiddenRedstoneCrystalNodeUpdateTickProcedure;

public class HiddenRedstoneCrystalNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public HiddenRedstoneCrystalNodeBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(-1.0F, 3.6E06F).m_60999_().m_60955_().m_60924_((bs, br, bp) -> false).m_60993_());
		// The default state faces NORTH and is not waterlogged; placement overrides both values.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
		setRegistryName("hidden_redstone_crystal_node");
	}

	/**
	 * Returns true for every state, so the fluid overlay is shown whether or not the block is
	 * waterlogged.
	 */
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The result depends only on the fluid state derived from this block state.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The offset comes from the state for this world and position, and every branch below
		// moves its shape by it.
		Vec3 offset = state.m_60824_(world, pos);
		// All four branches join the same five boxes, only listed in a different order, so every
		// FACING gets the same shape. It has a centre box spanning 6 to 10 on x and z and 0 to 4
		// on y, plus four 1-deep, 2-wide side boxes that reach out to 5 and 11.
		return switch (state.m_61143_(FACING)) {
		case NORTH ->
			Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(7, 0, 10, 9, 4, 11)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		case EAST ->
			Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(5, 0, 7, 6, 4, 9)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		case WEST ->
			Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(10, 0, 7, 11, 4, 9)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		default ->
			Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(7, 0, 5, 9, 4, 6)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, or the FACING and WATERLOGGED lookups elsewhere
		// in this class would fail.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING changes; WATERLOGGED carries over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	@SuppressWarnings("deprecation")
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Compares the fluid already at the placement position with the fluid that WATERLOGGED
		// stands for, so placing into that fluid starts the block waterlogged.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING is derived from the placement context's direction, and WATERLOGGED comes from the
		// check above.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@SuppressWarnings("deprecation")
	@Override
	public FluidState m_5888_(BlockState state) {
		// Returns the same fluid that placement compares against, built with false, when
		// WATERLOGGED is set; otherwise it falls back to the superclass.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// Schedules a fluid tick at this position, using the delay that the fluid itself
			// reports for this world, so the held fluid keeps updating after a neighbour changes.
			world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Returns the REDSTONE_CRYSTAL_NODE block's item rather than this block's, so picking
		// gives the other node.
		return new ItemStack(NodesPlusModBlocks.REDSTONE_CRYSTAL_NODE);
	}

	@Override
	public PushReaction m_5537_(BlockState state) {
		// Returns PushReaction.BLOCK for every state.
		return PushReaction.BLOCK;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Only a TieredItem whose tier value is zero or higher counts; a non-tiered item or an
		// empty hand returns false.
		if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 0;
		return false;
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Starts the self-rescheduling chain; without it, the update procedure would never run.
		world.m_6219_().m_5945_(pos, this, 1);
		// The procedure receives separate x, y and z integers, not the BlockPos.
		HiddenRedstoneCrystalNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		super.m_7458_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		HiddenRedstoneCrystalNodeUpdateTickProcedure.execute(world, x, y, z);
		// keep the block ticking every game tick
		world.m_6219_().m_5945_(pos, this, 1);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {
		super.m_7100_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		HiddenRedstoneCrystalNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when there is no block entity here or it is not a MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new HiddenRedstoneCrystalNodeBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The superclass result is discarded, and with no block entity at the position the event
		// is reported as unhandled.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only; the predicate accepts exactly one render type, so this block is drawn only
		// in that layer.
		ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.HIDDEN_REDSTONE_CRYSTAL_NODE, renderType -> renderType == RenderType.m_110463_());
	}
}
