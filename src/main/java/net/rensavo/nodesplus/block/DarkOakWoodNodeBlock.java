/*
 * Builds a block whose outline follows FACING. NORTH and default share their first three tuples,
 * as do WEST and EAST, and the two groups differ by swapping the first and third and the fourth
 * and sixth values; the remaining nine tuples are different in every branch. Placement stores
 * FACING and whether the fluid there is Fluids.f_76193_, and that WATERLOGGED flag drives m_5888_
 * and m_7417_. m_6807_ and m_7458_ both call world.m_6219_().m_5945_(pos, this, 1), one before and
 * one after its procedure. Harvesting requires a TieredItem with m_43314_().m_6604_() of at least
 * 3, and an empty drop list is replaced by one item of the block.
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
import net.rensavo.nodesplus.block.entity.DarkOakWoodNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.DarkOakWoodNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.DarkOakWoodNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.DarkOakWoodNodeOnBlockRightClickedProcedure;
import net.rensavo.nodesplus.procedures.DarkOakWoodNodeUpdateTickProcedure;

/**
 * Directional, waterloggable block backed by DarkOakWoodNodeBlockEntity. Its placement, tick,
 * client display and right-click behaviour are handed to the matching procedure classes, which
 * receive the block coordinates.
 */
public class DarkOakWoodNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Both properties reuse shared static objects; they become part of this block's states through
	 * m_7926_ and get values in the constructor and m_5573_.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public DarkOakWoodNodeBlock() {
		// Unlike the mineral nodes, this chain uses SoundType.f_56736_, passes (2f, 10f) to
		// m_60913_, and has no m_60953_ call. The m_60924_ lambda ignores its arguments and always
		// returns false.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56736_).m_60913_(2f, 10f)
				.m_60999_().m_60955_().m_60924_((bs, br, bp) -> false));
		// The default state is FACING NORTH and WATERLOGGED false; m_5573_ supplies both values
		// when the block is placed.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
		setRegistryName("dark_oak_wood_node");
	}

	/**
	 * Returns true for any state, position and fluid.
	 */
	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
			FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	/**
	 * Always 0, independent of state and position.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each branch ends by moving its combined shape with m_83216_ by this vector, which
		// m_60824_ derives from the state and position.
		Vec3 offset = state.m_60824_(world, pos);
		// The arrow switch has no fall-through, and SOUTH takes default. Compare the first tuple
		// of WEST, (6.0, 0.0, 0.0, 10.0, 6.0, 16.0), with that of NORTH, (0.0, 0.0, 6.0, 16.0,
		// 6.0, 10.0): the first and third values swap, and so do the fourth and sixth.
		return switch (state.m_61143_(FACING)) {
		// WEST's first three tuples also appear in EAST, just in a different order, while its
		// other nine, such as (11.0, 2.0, 13.0, 12.0, 4.0, 15.0), appear in no other branch.
		case WEST -> Shapes
				.m_83124_(
						m_49796_(6.0, 0.0, 0.0, 10.0, 6.0, 16.0), m_49796_(5.0, 1.0, 0.0, 6.0, 5.0, 16.0),
								m_49796_(10.0, 1.0, 0.0, 11.0, 5.0, 16.0), m_49796_(11.0, 2.0, 13.0, 12.0, 4.0, 15.0),
								m_49796_(12.0, 2.0, 14.0, 13.0, 3.0, 15.0), m_49796_(12.0, 3.0, 13.0, 13.0, 4.0, 14.0),
								m_49796_(4.0, 2.0, 7.0, 5.0, 4.0, 9.0), m_49796_(3.0, 2.0, 8.0, 4.0, 3.0, 9.0),
								m_49796_(3.0, 3.0, 7.0, 4.0, 4.0, 8.0), m_49796_(7.0, 6.0, 1.0, 9.0, 7.0, 3.0),
								m_49796_(7.0, 7.0, 1.0, 8.0, 8.0, 2.0), m_49796_(8.0, 7.0, 2.0, 9.0, 8.0, 3.0))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		case EAST -> Shapes
				.m_83124_(
						m_49796_(6.0, 0.0, 0.0, 10.0, 6.0, 16.0), m_49796_(10.0, 1.0, 0.0, 11.0, 5.0, 16.0),
								m_49796_(5.0, 1.0, 0.0, 6.0, 5.0, 16.0), m_49796_(4.0, 2.0, 1.0, 5.0, 4.0, 3.0),
								m_49796_(3.0, 2.0, 1.0, 4.0, 3.0, 2.0), m_49796_(3.0, 3.0, 2.0, 4.0, 4.0, 3.0),
								m_49796_(11.0, 2.0, 7.0, 12.0, 4.0, 9.0), m_49796_(12.0, 2.0, 7.0, 13.0, 3.0, 8.0),
								m_49796_(12.0, 3.0, 8.0, 13.0, 4.0, 9.0), m_49796_(7.0, 6.0, 13.0, 9.0, 7.0, 15.0),
								m_49796_(8.0, 7.0, 14.0, 9.0, 8.0, 15.0), m_49796_(7.0, 7.0, 13.0, 8.0, 8.0, 14.0))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		// NORTH shares its first three tuples with default, in a different order, while its other
		// nine, starting with (1.0, 2.0, 11.0, 3.0, 4.0, 12.0), differ from default's (13.0, 2.0,
		// 4.0, 15.0, 4.0, 5.0) onward.
		case NORTH -> Shapes
				.m_83124_(
						m_49796_(0.0, 0.0, 6.0, 16.0, 6.0, 10.0), m_49796_(0.0, 1.0, 5.0, 16.0, 5.0, 6.0),
								m_49796_(0.0, 1.0, 10.0, 16.0, 5.0, 11.0), m_49796_(1.0, 2.0, 11.0, 3.0, 4.0, 12.0),
								m_49796_(1.0, 2.0, 12.0, 2.0, 3.0, 13.0), m_49796_(2.0, 3.0, 12.0, 3.0, 4.0, 13.0),
								m_49796_(7.0, 2.0, 4.0, 9.0, 4.0, 5.0), m_49796_(7.0, 2.0, 3.0, 8.0, 3.0, 4.0),
								m_49796_(8.0, 3.0, 3.0, 9.0, 4.0, 4.0), m_49796_(13.0, 6.0, 7.0, 15.0, 7.0, 9.0),
								m_49796_(14.0, 7.0, 7.0, 15.0, 8.0, 8.0), m_49796_(13.0, 7.0, 8.0, 14.0, 8.0, 9.0))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		default -> Shapes
				.m_83124_(
						m_49796_(0.0, 0.0, 6.0, 16.0, 6.0, 10.0), m_49796_(0.0, 1.0, 10.0, 16.0, 5.0, 11.0),
								m_49796_(0.0, 1.0, 5.0, 16.0, 5.0, 6.0), m_49796_(13.0, 2.0, 4.0, 15.0, 4.0, 5.0),
								m_49796_(14.0, 2.0, 3.0, 15.0, 3.0, 4.0), m_49796_(13.0, 3.0, 3.0, 14.0, 4.0, 4.0),
								m_49796_(7.0, 2.0, 11.0, 9.0, 4.0, 12.0), m_49796_(8.0, 2.0, 12.0, 9.0, 3.0, 13.0),
								m_49796_(7.0, 3.0, 12.0, 8.0, 4.0, 13.0), m_49796_(1.0, 6.0, 7.0, 3.0, 7.0, 9.0),
								m_49796_(1.0, 7.0, 8.0, 2.0, 8.0, 9.0), m_49796_(2.0, 7.0, 7.0, 3.0, 8.0, 8.0))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		};
	}

	/**
	 * FACING and WATERLOGGED have to be declared here, because the constructor and every m_61124_
	 * call in this class set them by key.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	/**
	 * Rotation changes FACING only, and WATERLOGGED stays as it was; the shape switch then picks
	 * its branch from the new FACING.
	 */
	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	/**
	 * Depends only on mirrorIn and the current FACING, which m_54846_ turns into the value passed
	 * to state.m_60717_.
	 */
	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// True only when the fluid at context.m_8083_() has type Fluids.f_76193_; no fluid or a
		// different one gives false.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING is context.m_8125_() passed through m_122424_(), so it also selects which outline
		// the new block gets.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())
				.m_61124_(WATERLOGGED, flag);
	}

	/**
	 * A WATERLOGGED state reports Fluids.f_76193_.m_76068_(false); any other state returns what
	 * the parent class gives.
	 */
	@Override
	public FluidState m_5888_(BlockState state) {
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false)
				: super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
			BlockPos currentPos, BlockPos facingPos) {
		// Only flagged states make the m_6217_().m_5945_ call, with the fluid's own m_6718_(world)
		// as the last argument. The state itself is returned by the parent unchanged.
		if (state.m_61143_(WATERLOGGED))
			world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	/**
	 * Returns MaterialColor.f_76362_, unlike the f_76409_ used by the mineral node blocks.
	 */
	@Override
	public MaterialColor m_60590_() {
		return MaterialColor.f_76362_;
	}

	/**
	 * Every state gives PushReaction.BLOCK, so pistons cannot move this block.
	 */
	@Override
	public PushReaction m_5537_(BlockState state) {
		return PushReaction.BLOCK;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// The item is reached through player.m_150109_().m_36056_().m_41720_(). Only a TieredItem
		// whose m_43314_().m_6604_() is at least 3 passes, so 2 returns false and 3 returns true.
		// Any other item returns false.
		if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 3;
		return false;
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder params) {
		List<ItemStack> dropsOriginal = super.m_7381_(state, params);
		// Drops from the parent are kept if there are any; only an empty list is replaced with one
		// ItemStack of this block.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Made before DarkOakWoodNodeBlockAddedProcedure runs, whereas m_7458_ repeats the same
		// (pos, this, 1) call only after its own procedure.
		world.m_6219_().m_5945_(pos, this, 1);
		DarkOakWoodNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(),
				pos.m_123343_());
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		super.m_7458_(blockstate, world, pos, random);
		// The procedures take separate int coordinates, so the BlockPos is unpacked first.
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		DarkOakWoodNodeUpdateTickProcedure.execute(world, x, y, z);
		// Made after DarkOakWoodNodeUpdateTickProcedure finishes, with the same arguments as in
		// m_6807_.
		world.m_6219_().m_5945_(pos, this, 1);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {
		super.m_7100_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		DarkOakWoodNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity,
			InteractionHand hand, BlockHitResult hit) {
		// The parent's InteractionResult is discarded. The procedure runs with the player, and
		// SUCCESS is returned in every case.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		DarkOakWoodNodeOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		// Returns the block entity at pos only if it is a MenuProvider; a missing entity or any
		// other kind yields null.
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each call builds a new DarkOakWoodNodeBlockEntity for this position and state.
		return new DarkOakWoodNodeBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The parent's result is ignored. The block entity's m_7531_ answers for the same id and
		// parameter, and false is returned when pos holds no entity.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	/**
	 * Client-only; sets NodesPlusModBlocks.DARK_OAK_WOOD_NODE to match RenderType.m_110463_()
	 * alone. That field must be assigned before this is called.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.DARK_OAK_WOOD_NODE,
				renderType -> renderType == RenderType.m_110463_());
	}
}
