/*
 * Defines a directional, waterloggable node block that keeps itself ticking on the server and
 * hands its behaviour to separate procedure classes. Placement sets FACING and WATERLOGGED, and
 * FACING then picks one of four hard-coded outlines. Adding the block schedules a one-tick block
 * tick, and each tick runs the update procedure and schedules the next one, so the loop persists
 * while the block exists. Right-clicks, client display ticks and placement each pass the block's
 * integer coordinates to their own procedure. Menus and block events go to the
 * AcacianWoodNodeBlockEntity created for each placed block.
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
import net.rensavo.nodesplus.block.entity.AcacianWoodNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.AcacianWoodNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.AcacianWoodNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.AcacianWoodNodeOnBlockRightClickedProcedure;
import net.rensavo.nodesplus.procedures.AcacianWoodNodeUpdateTickProcedure;

/**
 * State holds FACING and WATERLOGGED; a block entity backs every placed instance.
 */
public class AcacianWoodNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public AcacianWoodNodeBlock() {
		// The final lambda returns false for every state, getter and position.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56736_).m_60913_(2f, 10f)
				.m_60999_().m_60955_().m_60924_((bs, br, bp) -> false));
		// The default state starts as NORTH and not waterlogged; it relies on both properties
		// being registered in m_7926_.
		this.m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
		// Placement, drops and render-layer lookup all refer to the block registered under this
		// name.
		setRegistryName("acacian_wood_node");
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos,
			FluidState fluidstate) {
		// Returns true for every state and position, with no dependence on WATERLOGGED.
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Depends only on the state's fluid state, so the result can differ between waterlogged
		// and dry states.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		return switch (state.m_61143_(FACING)) {
		case NORTH ->
			Shapes.m_83124_(m_49796_(0, 0, 6, 16, 6, 10), m_49796_(0, 1, 5, 16, 5, 6), m_49796_(0, 1, 10, 16, 5, 11),
					m_49796_(1, 2, 11, 3, 4, 12), m_49796_(1, 2, 12, 2, 3, 13), m_49796_(2, 3, 12, 3, 4, 13),
					m_49796_(7, 2, 4, 9, 4, 5), m_49796_(7, 2, 3, 8, 3, 4), m_49796_(8, 3, 3, 9, 4, 4),
					m_49796_(13, 6, 7, 15, 7, 9), m_49796_(14, 7, 7, 15, 8, 8), m_49796_(13, 7, 8, 14, 8, 9))
					.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		// EAST and WEST share the central box from x 6 to 10 across the full z range, turned
		// ninety degrees from the NORTH box that runs z 6 to 10.
		case EAST ->
			Shapes.m_83124_(m_49796_(6, 0, 0, 10, 6, 16), m_49796_(10, 1, 0, 11, 5, 16), m_49796_(5, 1, 0, 6, 5, 16),
					m_49796_(4, 2, 1, 5, 4, 3), m_49796_(3, 2, 1, 4, 3, 2), m_49796_(3, 3, 2, 4, 4, 3),
					m_49796_(11, 2, 7, 12, 4, 9), m_49796_(12, 2, 7, 13, 3, 8), m_49796_(12, 3, 8, 13, 4, 9),
					m_49796_(7, 6, 13, 9, 7, 15), m_49796_(8, 7, 14, 9, 8, 15), m_49796_(7, 7, 13, 8, 8, 14))
					.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		case WEST ->
			Shapes.m_83124_(m_49796_(6, 0, 0, 10, 6, 16), m_49796_(5, 1, 0, 6, 5, 16), m_49796_(10, 1, 0, 11, 5, 16),
					m_49796_(11, 2, 13, 12, 4, 15), m_49796_(12, 2, 14, 13, 3, 15), m_49796_(12, 3, 13, 13, 4, 14),
					m_49796_(4, 2, 7, 5, 4, 9), m_49796_(3, 2, 8, 4, 3, 9), m_49796_(3, 3, 7, 4, 4, 8),
					m_49796_(7, 6, 1, 9, 7, 3), m_49796_(7, 7, 1, 8, 8, 2), m_49796_(8, 7, 2, 9, 8, 3))
					.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		// Covers SOUTH and any other FACING value, so a missing case falls back to this shape
		// instead of failing.
		default ->
			Shapes.m_83124_(m_49796_(0, 0, 6, 16, 6, 10), m_49796_(0, 1, 10, 16, 5, 11), m_49796_(0, 1, 5, 16, 5, 6),
					m_49796_(13, 2, 4, 15, 4, 5), m_49796_(14, 2, 3, 15, 3, 4), m_49796_(13, 3, 3, 14, 4, 4),
					m_49796_(7, 2, 11, 9, 4, 12), m_49796_(8, 2, 12, 9, 3, 13), m_49796_(7, 3, 12, 8, 4, 13),
					m_49796_(1, 6, 7, 3, 7, 9), m_49796_(1, 7, 8, 2, 8, 9), m_49796_(2, 7, 7, 3, 8, 8))
					.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be declared here, because the constructor and m_5573_ set them on
		// states.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotation only remaps FACING, and WATERLOGGED is carried over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is done by rotating the state by the rotation the mirror returns for the
		// current FACING.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The flag is true only when the fluid at the target position is exactly Fluids.f_76193_,
		// so any other fluid leaves the block dry.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING comes from the placement context's direction after m_122424_ is applied to it.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports Fluids.f_76193_ from m_76068_(false), and a dry state keeps
		// the superclass fluid.
		return (state.m_61143_(WATERLOGGED)) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
			BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// While waterlogged, a neighbour change schedules a fluid tick here using that fluid's
			// own delay from m_6718_, so the water inside keeps updating.
			world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public MaterialColor m_60590_() {
		return MaterialColor.f_76413_;
	}

	@Override
	public PushReaction m_5537_(BlockState state) {
		return PushReaction.BLOCK;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Only an item in the player's inventory that is a TieredItem can qualify, and its tier
		// value must be at least 3, so a value of 2 fails; any other item, or an empty hand,
		// returns false.
		if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) {
			return tieredItem.m_43314_().m_6604_() >= 3;
		}
		return false;
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
		// Superclass drops win whenever they produce anything.
		List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// If the loot builder yields nothing, exactly one item of this block drops, so the block
		// always drops at least itself.
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Starts the tick loop with a delay of one tick before the placement procedure runs;
		// without this call m_7458_ would never fire.
		world.m_6219_().m_5945_(pos, this, 1);
		AcacianWoodNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		super.m_7458_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The procedure runs before the reschedule, so an exception thrown here stops the loop for
		// this block.
		AcacianWoodNodeUpdateTickProcedure.execute(world, x, y, z);
		// reschedule so the block ticks every game tick
		world.m_6219_().m_5945_(pos, this, 1);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {
		// Client-only display hook; its procedure runs beside the superclass behaviour.
		super.m_7100_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		AcacianWoodNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity,
			InteractionHand hand, BlockHitResult hit) {
		// The superclass result is discarded, and the procedure also gets the interacting player.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		AcacianWoodNodeOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
		// Reports SUCCESS on every call, whatever the procedure did.
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		// Yields null when there is no block entity at pos or when it does not implement
		// MenuProvider.
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placement gets its own block entity bound to that position and state.
		return new AcacianWoodNodeBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The superclass result is ignored, and the event is forwarded to the block entity.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Returns false when there is no block entity; otherwise the entity decides whether the
		// event was handled.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@OnlyIn(value = Dist.CLIENT)
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.ACACIAN_WOOD_NODE,
				renderType -> renderType == RenderType.m_110463_());
	}
}
