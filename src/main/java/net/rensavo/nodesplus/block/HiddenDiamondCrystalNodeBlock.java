/*
 * Defines a diamond node block that uses the same state, shape, tick and block-entity logic as the
 * amethyst node, wired to the diamond procedures and block entity. Adding the block schedules a
 * tick after one tick's delay, and each tick runs HiddenDiamondCrystalNodeUpdateTickProcedure
 * before scheduling the next, so the update runs every game tick while the block is in place.
 * WATERLOGGED is taken from the fluid at placement and controls the fluid state reported and the
 * fluid ticks scheduled on neighbour updates. Menus and block events go to the block entity at the
 * position when one exists.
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
import net.rensavo.nodesplus.block.entity.HiddenDiamondCrystalNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.HiddenDiamondCrystalNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.HiddenDiamondCrystalNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.HiddenDiamondCrystalNodeUpdateTickProcedure;

public class HiddenDiamondCrystalNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

	/**
	 * Both constants must be listed in m_7926_; the constructor and placement code set them on
	 * every state.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	public HiddenDiamondCrystalNodeBlock() {
		// Strength (-1f, 3600000f) and the always-false predicate hold for every state of this
		// block.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(-1f, 3600000f).m_60999_().m_60955_().m_60924_((bs, br, bp) -> false).m_60993_());
		// Starts at FACING NORTH and not waterlogged until m_5573_ picks real values.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
		setRegistryName("hidden_diamond_crystal_node");
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Follows the state's fluid query, which m_5888_ ties to WATERLOGGED.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The state's offset at this position shifts whichever union the switch yields.
		Vec3 offset = state.m_60824_(world, pos);
		// Each case combines the same five boxes in another order (centre x 6..10, z 6..10 with
		// side pieces at x 5..6, x 10..11, z 5..6 and z 10..11, all y 0..4), so the resulting
		// shape does not change with FACING; SOUTH takes the default branch.
		return switch (state.m_61143_(FACING)) {
			case NORTH -> Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
					m_49796_(5, 0, 7, 6, 4, 9),
					m_49796_(10, 0, 7, 11, 4, 9),
					m_49796_(7, 0, 5, 9, 4, 6),
					m_49796_(7, 0, 10, 9, 4, 11))
					.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			case EAST -> Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
					m_49796_(7, 0, 5, 9, 4, 6),
					m_49796_(7, 0, 10, 9, 4, 11),
					m_49796_(10, 0, 7, 11, 4, 9),
					m_49796_(5, 0, 7, 6, 4, 9))
					.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			case WEST -> Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
					m_49796_(7, 0, 10, 9, 4, 11),
					m_49796_(7, 0, 5, 9, 4, 6),
					m_49796_(5, 0, 7, 6, 4, 9),
					m_49796_(10, 0, 7, 11, 4, 9))
					.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			default -> Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
					m_49796_(10, 0, 7, 11, 4, 9),
					m_49796_(5, 0, 7, 6, 4, 9),
					m_49796_(7, 0, 10, 9, 4, 11),
					m_49796_(7, 0, 5, 9, 4, 6))
					.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotation changes FACING alone and keeps WATERLOGGED.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Uses a value the mirror derives from the current FACING, passed to the state's own call.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Identity comparison against Fluids.f_76193_; any other fluid or an empty position leaves
		// the block dry.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports a fluid built from Fluids.f_76193_ so the flag and the
		// visible fluid agree; dry states use super.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// Keeps adjacent water flowing by scheduling a fluid tick at this position whenever a
			// waterlogged block sees a neighbour change.
			world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	// Picking the hidden node yields the regular node
	@Override
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(NodesPlusModBlocks.DIAMOND_CRYSTAL_NODE);
	}

	@Override
	public PushReaction m_5537_(BlockState state) {
		return PushReaction.BLOCK;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Harvest depends only on the stack m_36056_ returns: a TieredItem with a tier value of at
		// least 0 passes (0 itself passes), and any other item or an empty hand fails.
		if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 0;
		return false;
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// First scheduled tick; m_7458_ reschedules from there, so removing this stops all
		// updates.
		world.m_6219_().m_5945_(pos, this, 1);
		HiddenDiamondCrystalNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		super.m_7458_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Server-side update, run before the next tick is booked.
		HiddenDiamondCrystalNodeUpdateTickProcedure.execute(world, x, y, z);
		// Reschedule so the block keeps ticking every game tick
		world.m_6219_().m_5945_(pos, this, 1);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {
		// Client-only visual hook that forwards integer coordinates to the display procedure.
		super.m_7100_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		HiddenDiamondCrystalNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Null when no block entity exists here or it is not a MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// One new entity per placed block, looked up later by m_7246_ and m_8133_.
		return new HiddenDiamondCrystalNodeBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// Return value of super is ignored.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Events are handled only when a block entity is present to receive the id and parameter.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only; restricts the hidden diamond node to the single layer from
		// RenderType.m_110463_().
		ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.HIDDEN_DIAMOND_CRYSTAL_NODE, renderType -> renderType == RenderType.m_110463_());
	}
}
