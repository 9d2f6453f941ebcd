/*
 * Defines a crystal node block that can hold water and has a horizontal facing. Its behaviour is
 * handed off to procedure classes and to a RedstoneCrystalNodeBlockEntity. On placement, m_5573_
 * takes FACING from m_8125_().m_122424_() and sets WATERLOGGED from the fluid at the target
 * position. Rotation, mirroring and the outline shape all read FACING. When the block is added,
 * m_6807_ runs the added procedure and makes an m_6219_().m_5945_ request with argument 1; m_7458_
 * makes the same request after each run of the update procedure. Right-clicks, client display
 * ticks and block events go to their procedure or to the block entity at the position.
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
import net.rensavo.nodesplus.block.entity.RedstoneCrystalNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.RedstoneCrystalNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.RedstoneCrystalNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.RedstoneCrystalNodeOnBlockRightClickedProcedure;
import net.rensavo.nodesplus.procedures.RedstoneCrystalNodeUpdateTickProcedure;

public class RedstoneCrystalNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public RedstoneCrystalNodeBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(1.5f, 10f).m_60953_(s -> 7)
				.m_60999_().m_60955_().m_60924_((bs, br, bp) -> false));
		// The default state is facing NORTH and not waterlogged; m_5573_ overwrites both
		// properties when the block is placed.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
		this.setRegistryName("redstone_crystal_node");
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * Builds ten boxes in the 0 to 16 grid: a base tier 0 to 4 high, a middle tier 4 to 8, a
	 * column 8 to 12 and a tip 12 to 14. The union is then shifted by the state's m_60824_ offset.
	 * NORTH and the default branch list the same boxes in a different order, so they give the same
	 * union. EAST and WEST also share one union, with the middle bar running along z instead of x.
	 * The result is two distinct outlines.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		final Vec3 offset = state.m_60824_(world, pos);
		// The shape is the same crystal model, rotated per facing
		return switch (state.m_61143_(FACING)) {
		case NORTH -> Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
				m_49796_(5, 0, 7, 6, 4, 9), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(7, 0, 5, 9, 4, 6),
				m_49796_(7, 0, 10, 9, 4, 11), m_49796_(6, 4, 7, 10, 8, 9), m_49796_(7, 4, 6, 9, 8, 7), m_49796_(7, 4, 9, 9, 8, 10),
				m_49796_(7, 8, 7, 9, 12, 9), m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		case EAST -> Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
				m_49796_(7, 0, 5, 9, 4, 6), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(5, 0, 7, 6, 4, 9),
				m_49796_(7, 4, 6, 9, 8, 10), m_49796_(9, 4, 7, 10, 8, 9), m_49796_(6, 4, 7, 7, 8, 9), m_49796_(7, 8, 7, 9, 12, 9),
				m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		case WEST -> Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
				m_49796_(7, 0, 10, 9, 4, 11), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(10, 0, 7, 11, 4, 9),
				m_49796_(7, 4, 6, 9, 8, 10), m_49796_(6, 4, 7, 7, 8, 9), m_49796_(9, 4, 7, 10, 8, 9), m_49796_(7, 8, 7, 9, 12, 9),
				m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		default -> Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
				m_49796_(10, 0, 7, 11, 4, 9), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(7, 0, 5, 9, 4, 6),
				m_49796_(6, 4, 7, 10, 8, 9), m_49796_(7, 4, 9, 9, 8, 10), m_49796_(7, 4, 6, 9, 8, 7), m_49796_(7, 8, 7, 9, 12, 9),
				m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		};
	}

	/**
	 * The constructor's default state and m_5573_ both set FACING and WATERLOGGED, so both
	 * properties must be declared here.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	/**
	 * Only FACING is rotated; WATERLOGGED carries over unchanged.
	 */
	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	/**
	 * The mirror turns the current facing into a rotation, which m_60717_ then applies to the
	 * whole state.
	 */
	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// True only when the fluid at the placement position is exactly Fluids.f_76193_; any other
		// fluid, or none, leaves the block unwaterlogged.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports Fluids.f_76193_ with argument false; any other state falls
		// back to the superclass fluid.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos,
			BlockPos facingPos) {
		// While waterlogged, each neighbour change makes a fluid-ticker request at this position,
		// with a delay taken from Fluids.f_76193_.m_6718_ for this world. This happens before the
		// superclass computes the returned state.
		if (state.m_61143_(WATERLOGGED)) {
			world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public MaterialColor m_60590_() {
		return MaterialColor.f_76364_;
	}

	@Override
	public PushReaction m_5537_(BlockState state) {
		return PushReaction.BLOCK;
	}

	/**
	 * Only the item from m_150109_().m_36056_() is checked. It must be a TieredItem whose tier's
	 * m_6604_() is at least 3, so a tier value of 2 fails. Any item that is not tiered also
	 * returns false.
	 */
	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 3;
		return false;
	}

	/**
	 * Uses the superclass loot when there is any; an empty list is replaced with a single item of
	 * this block.
	 */
	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Runs before the added procedure; m_7458_ repeats this call, which keeps the update
		// procedure recurring while the block stays.
		world.m_6219_().m_5945_(pos, this, 1);
		RedstoneCrystalNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		// The update procedure runs first and the next m_5945_ request is made only afterwards. If
		// that request is removed, the procedure stops recurring after one run.
		super.m_7458_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		RedstoneCrystalNodeUpdateTickProcedure.execute(world, x, y, z);
		world.m_6219_().m_5945_(pos, this, 1);
	}

	/**
	 * Client-only, so the display procedure never runs on a dedicated server.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {
		super.m_7100_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		RedstoneCrystalNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The superclass result is discarded. The method always reports SUCCESS after the
		// right-click procedure, whatever that procedure did.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		RedstoneCrystalNodeOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		// Returns null when there is no block entity or it does not implement MenuProvider.
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new RedstoneCrystalNodeBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// Forwards the event id and parameter to the block entity and returns its answer; with no
		// block entity the event is rejected.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	/**
	 * Client-only; registers a layer predicate that accepts RenderType.m_110463_() alone and no
	 * other render type.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.REDSTONE_CRYSTAL_NODE, renderType -> renderType == RenderType.m_110463_());
	}
}
