/*
 * Defines a block that keeps a horizontal FACING and a WATERLOGGED flag in its state, picks its
 * shape from FACING, and hands its placement, tick, client-display and right-click events to
 * separate procedure classes by passing them the world and the integer coordinates. When added, it
 * runs one m_5945_ call on world.m_6219_() with argument 1, and each m_7458_ run repeats that
 * call, so the two keep re-arming each other. WATERLOGGED is set at placement from the fluid found
 * there and is read back in m_5888_ and m_7417_. Menu lookup and event handling go to the block
 * entity that m_142194_ creates for the position.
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
import net.rensavo.nodesplus.block.entity.DiamondCrystalNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.DiamondCrystalNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.DiamondCrystalNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.DiamondCrystalNodeOnBlockRightClickedProcedure;
import net.rensavo.nodesplus.procedures.DiamondCrystalNodeUpdateTickProcedure;

public class DiamondCrystalNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public DiamondCrystalNodeBlock() {
		// The lambda s -> 7 gives 7 for every state and (bs, br, bp) -> false gives false for
		// every state, position and getter.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(1.5f, 10f)
				.m_60953_(s -> 7).m_60999_().m_60955_().m_60924_((bs, br, bp) -> false));
		// Default state faces NORTH and is not waterlogged; placement in m_5573_ replaces both
		// values.
		this.m_49959_(
				this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
		setRegistryName("diamond_crystal_node");
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
			FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// The result comes only from the state's own fluid state, so it can differ between the
		// WATERLOGGED values.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		// The lowest five boxes and the top two are the same for every facing. Only the middle
		// layer turns: under NORTH and the default case its wide box spans x 6 to 10 with nubs on
		// z, while under EAST and WEST it spans z 6 to 10 with nubs on x. So EAST and WEST give
		// the same set of boxes, and so do NORTH and the default case. Each set is then moved by
		// the state's m_60824_ offset.
		return switch (state.m_61143_(FACING)) {
		case NORTH -> Shapes
				.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
						m_49796_(5, 0, 7, 6, 4, 9), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(7, 0, 5, 9, 4, 6),
						m_49796_(7, 0, 10, 9, 4, 11), m_49796_(6, 4, 7, 10, 8, 9), m_49796_(7, 4, 6, 9, 8, 7),
						m_49796_(7, 4, 9, 9, 8, 10), m_49796_(7, 8, 7, 9, 12, 9), m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		case EAST -> Shapes
				.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
						m_49796_(7, 0, 5, 9, 4, 6), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(10, 0, 7, 11, 4, 9),
						m_49796_(5, 0, 7, 6, 4, 9), m_49796_(7, 4, 6, 9, 8, 10), m_49796_(9, 4, 7, 10, 8, 9),
						m_49796_(6, 4, 7, 7, 8, 9), m_49796_(7, 8, 7, 9, 12, 9), m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		case WEST -> Shapes
				.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
						m_49796_(7, 0, 10, 9, 4, 11), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(5, 0, 7, 6, 4, 9),
						m_49796_(10, 0, 7, 11, 4, 9), m_49796_(7, 4, 6, 9, 8, 10), m_49796_(6, 4, 7, 7, 8, 9),
						m_49796_(9, 4, 7, 10, 8, 9), m_49796_(7, 8, 7, 9, 12, 9), m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		default -> Shapes
				.m_83124_(m_49796_(6, 0, 6, 10, 4, 10),
						m_49796_(10, 0, 7, 11, 4, 9), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(7, 0, 10, 9, 4, 11),
						m_49796_(7, 0, 5, 9, 4, 6), m_49796_(6, 4, 7, 10, 8, 9), m_49796_(7, 4, 9, 9, 8, 10),
						m_49796_(7, 4, 6, 9, 8, 7), m_49796_(7, 8, 7, 9, 12, 9), m_49796_(7.5, 12, 7.5, 8.5, 14, 8.5))
				.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Every read and write of FACING and WATERLOGGED in this class relies on both being added
		// to the state definition here.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// True only when the fluid type at the placement position is exactly Fluids.f_76193_; any
		// other fluid, or none, gives false.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING is the context direction passed through m_122424_, not that direction itself.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// Pairs with m_5573_: a waterlogged state reports Fluids.f_76193_ built with false, any
		// other state defers to the parent.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
			BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// The fluid call runs before the parent's update, and it uses the fluid's own m_6718_
			// value for this world as its argument.
			world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public MaterialColor m_60590_() {
		return MaterialColor.f_76367_;
	}

	@Override
	public PushReaction m_5537_(BlockState state) {
		return PushReaction.BLOCK;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Harvesting needs the item from m_36056_ to be a TieredItem whose tier's m_6604_ is at
		// least 3; a value of 2 or an untiered item gives false.
		return player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem
				&& tieredItem.m_43314_().m_6604_() >= 3;
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
		// Loot from the parent is kept as it is when non-empty; only an empty list is replaced by
		// one item of this block, so breaking it with an empty loot result still drops a single
		// node.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// This first call starts the cycle that m_7458_ keeps repeating.
		world.m_6219_().m_5945_(pos, this, 1);
		// Runs after the parent method and the m_5945_ call, with the position split into x, y and
		// z.
		DiamondCrystalNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		super.m_7458_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		DiamondCrystalNodeUpdateTickProcedure.execute(world, x, y, z);
		// The procedure runs before the call is re-issued, and the call is re-issued every time,
		// so the cycle never stops by itself while the block stays.
		world.m_6219_().m_5945_(pos, this, 1);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {
		super.m_7100_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Present only in client builds, so the procedure it calls must not be needed on the
		// server side.
		DiamondCrystalNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity,
			InteractionHand hand, BlockHitResult hit) {
		// The parent's result is thrown away; the procedure runs for every hand and hit, and
		// SUCCESS is returned no matter what it did.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		DiamondCrystalNodeOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Gives null both when no block entity exists and when the one present does not implement
		// MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each call builds a new DiamondCrystalNodeBlockEntity for the given position and state.
		return new DiamondCrystalNodeBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The parent's result is dropped; with no block entity the event is reported as not
		// handled, otherwise the block entity's m_7531_ decides.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Only RenderType.m_110463_() passes the predicate, so every other render type is rejected
		// for this block; like m_7100_, it exists only on the client.
		ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.DIAMOND_CRYSTAL_NODE,
				renderType -> renderType == RenderType.m_110463_());
	}
}
