/*
 * Defines a waterloggable crystal block with a block entity and a horizontal facing. Placement
 * sets its facing and waterlogged state, and rotation and mirroring keep that state consistent.
 * Its outline is built from stacked boxes. The lifecycle hooks pass the position to procedure
 * classes. Placement schedules a tick one tick ahead, and each scheduled tick runs the update
 * procedure and then schedules the next, so the update repeats every tick while the block is
 * present. Menu lookups and block events go to the block entity at the same position.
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
import net.rensavo.nodesplus.block.entity.EmeraldCrystalNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.EmeraldCrystalNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.EmeraldCrystalNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.EmeraldCrystalNodeOnBlockRightClickedProcedure;
import net.rensavo.nodesplus.procedures.EmeraldCrystalNodeUpdateTickProcedure;

public class EmeraldCrystalNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * Reuses the library's shared properties, which are registered in m_7926_; every state of this
	 * block carries both.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public EmeraldCrystalNodeBlock() {
		// The lambda given to m_60953_ ignores the state and yields 7 for every state, and the one
		// given to m_60924_ yields false for every state, getter and position.
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(1.5F, 10F).m_60953_(s -> 7).m_60999_().m_60955_().m_60924_((bs, br, bp) -> false));
		// Default is NORTH and not waterlogged; m_5573_ replaces both values when a player places
		// the block.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
		setRegistryName("emerald_crystal_node");
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		// Returns true for every state and fluid, whatever the waterlogged value.
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Depends on WATERLOGGED only through m_5888_, which supplies the fluid state tested here.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Yields 0 for every state and position.
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The state's offset is added to whichever shape is chosen, so the outline follows any
		// per-position shift of the model.
		Vec3 offset = state.m_60824_(world, pos);
		// The four cases list different boxes in different orders, but each union is the same: a
		// base cross spanning 5 to 11 on x and z up to height 4, a narrower cross up to 8, a
		// column up to 12 and a thin tip up to 14. The facing therefore never changes the result,
		// and SOUTH falls to default.
		return switch (state.m_61143_(FACING)) {
			case NORTH -> Shapes.m_83124_(m_49796_(6.0, 0.0, 6.0, 10.0, 4.0, 10.0),
				m_49796_(5.0, 0.0, 7.0, 6.0, 4.0, 9.0),
				m_49796_(10.0, 0.0, 7.0, 11.0, 4.0, 9.0),
				m_49796_(7.0, 0.0, 5.0, 9.0, 4.0, 6.0),
				m_49796_(7.0, 0.0, 10.0, 9.0, 4.0, 11.0),
				m_49796_(6.0, 4.0, 7.0, 10.0, 8.0, 9.0),
				m_49796_(7.0, 4.0, 6.0, 9.0, 8.0, 7.0),
				m_49796_(7.0, 4.0, 9.0, 9.0, 8.0, 10.0),
				m_49796_(7.0, 8.0, 7.0, 9.0, 12.0, 9.0),
				m_49796_(7.5, 12.0, 7.5, 8.5, 14.0, 8.5)
			).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			case EAST -> Shapes.m_83124_(m_49796_(6.0, 0.0, 6.0, 10.0, 4.0, 10.0),
				m_49796_(7.0, 0.0, 5.0, 9.0, 4.0, 6.0),
				m_49796_(7.0, 0.0, 10.0, 9.0, 4.0, 11.0),
				m_49796_(10.0, 0.0, 7.0, 11.0, 4.0, 9.0),
				m_49796_(5.0, 0.0, 7.0, 6.0, 4.0, 9.0),
				m_49796_(7.0, 4.0, 6.0, 9.0, 8.0, 10.0),
				m_49796_(9.0, 4.0, 7.0, 10.0, 8.0, 9.0),
				m_49796_(6.0, 4.0, 7.0, 7.0, 8.0, 9.0),
				m_49796_(7.0, 8.0, 7.0, 9.0, 12.0, 9.0),
				m_49796_(7.5, 12.0, 7.5, 8.5, 14.0, 8.5)
			).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			case WEST -> Shapes.m_83124_(m_49796_(6.0, 0.0, 6.0, 10.0, 4.0, 10.0),
					m_49796_(7.0, 0.0, 10.0, 9.0, 4.0, 11.0),
					m_49796_(7.0, 0.0, 5.0, 9.0, 4.0, 6.0),
					m_49796_(5.0, 0.0, 7.0, 6.0, 4.0, 9.0),
					m_49796_(10.0, 0.0, 7.0, 11.0, 4.0, 9.0),
					m_49796_(7.0, 4.0, 6.0, 9.0, 8.0, 10.0),
					m_49796_(6.0, 4.0, 7.0, 7.0, 8.0, 9.0),
					m_49796_(9.0, 4.0, 7.0, 10.0, 8.0, 9.0),
					m_49796_(7.0, 8.0, 7.0, 9.0, 12.0, 9.0),
					m_49796_(7.5, 12.0, 7.5, 8.5, 14.0, 8.5)
			).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			default -> Shapes.m_83124_(m_49796_(6.0, 0.0, 6.0, 10.0, 4.0, 10.0),
					m_49796_(10.0, 0.0, 7.0, 11.0, 4.0, 9.0),
					m_49796_(5.0, 0.0, 7.0, 6.0, 4.0, 9.0),
					m_49796_(7.0, 0.0, 10.0, 9.0, 4.0, 11.0),
					m_49796_(7.0, 0.0, 5.0, 9.0, 4.0, 6.0),
					m_49796_(6.0, 4.0, 7.0, 10.0, 8.0, 9.0),
					m_49796_(7.0, 4.0, 9.0, 9.0, 8.0, 10.0),
					m_49796_(7.0, 4.0, 6.0, 9.0, 8.0, 7.0),
					m_49796_(7.0, 8.0, 7.0, 9.0, 12.0, 9.0),
					m_49796_(7.5, 12.0, 7.5, 8.5, 14.0, 8.5)
			).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Without this registration, reading or setting FACING or WATERLOGGED on any state of this
		// block would fail.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is rotated; WATERLOGGED carries over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is expressed as the rotation that the mirror gives for the current facing, so
		// it goes through m_6843_.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The flag is true only when the fluid at the target position is Fluids.f_76193_, so
		// placing into that fluid yields a waterlogged state.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING comes from the context's direction passed through m_122424_, not from the hit
		// face.
		return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports the Fluids.f_76193_ fluid state, which makes m_7420_ and the
		// fluid overlay see it as holding fluid.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// On every neighbour change while waterlogged, a fluid tick is scheduled at this
			// position with the fluid's own delay, so the fluid can keep updating around the
			// block. The state itself is left to the parent.
			world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public MaterialColor m_60590_() {
		return MaterialColor.f_76369_;
	}

	@Override
	public PushReaction m_5537_(BlockState state) {
		// Every state returns BLOCK, whatever its facing or fluid.
		return PushReaction.BLOCK;
	}

	// Harvesting needs a tiered tool of level 3 or higher in the main hand
	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Only the main-hand item is checked. A tier of level 2 returns false and level 3 returns
		// true, and any item that is not a TieredItem fails the pattern test.
		return (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) && (tieredItem.m_43314_().m_6604_() >= 3);
	}

	@Override
	public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
			// Any drops from the loot builder win, even when they do not include this block.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			// When the loot yields nothing, a single item of this block is dropped, so breaking it
			// never leaves nothing.
			return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// This first one-tick schedule starts the loop that m_7458_ keeps going. It runs before
		// the added procedure, whatever that procedure does.
		world.m_6219_().m_5945_(pos, this, 1);
		EmeraldCrystalNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		super.m_7458_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The update procedure runs before the next tick is scheduled, on the server level given
		// to this hook.
		EmeraldCrystalNodeUpdateTickProcedure.execute(world, x, y, z);
		// Rescheduling after every tick keeps the update running each tick for as long as this
		// block receives scheduled ticks.
		world.m_6219_().m_5945_(pos, this, 1);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {
		super.m_7100_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// Client-only display hook; it has no effect on the server world state.
		EmeraldCrystalNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The parent's result is discarded.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		EmeraldCrystalNodeOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
		// Every right click reports SUCCESS after the procedure runs, whatever item is held or
		// what the procedure did.
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// A menu is offered only when the block entity at this position implements MenuProvider;
		// otherwise null is returned.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed block gets its own block entity, which holds the state that menus and events
		// reach.
		return new EmeraldCrystalNodeBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The parent's answer is ignored. The result is false when no block entity exists, and
		// otherwise it is whatever the block entity returns for the event.
		return blockEntity != null && blockEntity.m_7531_(eventID, eventParam);
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// The predicate accepts only RenderType.m_110463_(), so the block is drawn in that single
		// layer.
		ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.EMERALD_CRYSTAL_NODE, renderType -> renderType == RenderType.m_110463_());
	}
}
