/*
 * Defines a waterloggable, horizontally facing crystal node block whose behaviour is delegated to
 * three procedure classes. When the block is placed it queues a tick for its own position. Each
 * tick runs the update procedure and then queues the next one, so the update keeps repeating for
 * as long as the block stays. Menus and block events are forwarded to a
 * HiddenEmeraldCrystalNodeBlockEntity created for each position. A client-only path runs a display
 * procedure on animation ticks and registers the block's render layer.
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
import net.rensavo.nodesplus.block.entity.HiddenEmeraldCrystalNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.HiddenEmeraldCrystalNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.HiddenEmeraldCrystalNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.HiddenEmeraldCrystalNodeUpdateTickProcedure;

public class HiddenEmeraldCrystalNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * FACING and WATERLOGGED are the only two state properties; both are registered in the state
	 * definition below, and every state lookup in this class assumes they exist.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	/**
	 * The property chain fixes the block's material and sound, plus a lambda predicate that
	 * returns false for every state, reader and position.
	 */
	public HiddenEmeraldCrystalNodeBlock() {
		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(-1, 3600000).m_60999_().m_60955_().m_60924_(((bs, br, bp) -> {
			return false;
		})).m_60993_());
		// The default state is north-facing and dry; placement overrides both values.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
		setRegistryName("hidden_emerald_crystal_node");
	}

	/**
	 * Returns true for every fluid and position, not only when the block is waterlogged.
	 */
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
	 * Every facing produces the same union: a 4x4 centre from 6 to 10 plus four one-unit arms
	 * reaching 5 and 11, all 4 high. Only the order of the boxes differs, so the cross fits within
	 * 5..11 on both horizontal axes. The result is moved by the state's position offset.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		Vec3 offset = state.m_60824_(world, pos);
		switch (state.m_61143_(FACING)) {
			case NORTH :
				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(7, 0, 10, 9, 4, 11))
						.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			case EAST :
				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(5, 0, 7, 6, 4, 9))
						.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			case WEST :
				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(10, 0, 7, 11, 4, 9))
						.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
			// SOUTH falls through to default.
			default :
				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(7, 0, 5, 9, 4, 6))
						.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
		}
	}

	/**
	 * Without these two properties, the calls that read and set state in this class would fail
	 * because the properties would not be in the state definition.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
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

	/**
	 * Starts from the default state, so WATERLOGGED is replaced by a fresh check at every
	 * placement rather than carried over.
	 */
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// True only when the fluid at the target position is the fluid type this class uses for
		// waterlogging. Any other fluid, or none, gives a dry state.
		boolean flag = (context.m_43725_().m_6425_(context.m_8083_())
				.m_76152_() == Fluids.f_76193_);
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())
				.m_61124_(WATERLOGGED, flag);
	}

	/**
	 * A waterlogged state reports the water fluid built with argument false. Dry states defer to
	 * the superclass.
	 */
	@Override
	public FluidState m_5888_(BlockState state) {
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	/**
	 * When waterlogged, any neighbour change queues a fluid tick at this position, delayed by the
	 * fluid's own tick rate for this level. The state itself is left to the superclass.
	 */
	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		if (state.m_61143_(WATERLOGGED)) {
			world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		}
		return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	/**
	 * Picking this block gives an EMERALD_CRYSTAL_NODE item, not an item for this block.
	 */
	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(NodesPlusModBlocks.EMERALD_CRYSTAL_NODE);
	}

	/**
	 * PushReaction.BLOCK makes pistons unable to push or pull it.
	 */
	@Override
	public PushReaction m_5537_(BlockState state) {
		return PushReaction.BLOCK;
	}

	/**
	 * Harvesting requires the item taken from the player's inventory to be a TieredItem whose tier
	 * value is at least 0. Any non-tiered item, or an empty hand, returns false.
	 */
	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem _itemTiered) {
			return _itemTiered.m_43314_().m_6604_() >= 0;
		} else {
			return false;
		}
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Queues the first tick one tick after placement; m_7458_ then requeues itself, so this
		// call starts the loop. The added procedure runs after the tick is queued.
		world.m_6219_().m_5945_(pos, this, 1);
		HiddenEmeraldCrystalNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
		super.m_7458_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		HiddenEmeraldCrystalNodeUpdateTickProcedure.execute(world, x, y, z);
		// Requeues a tick after the procedure runs. If this line were removed, the update
		// procedure would run only once after placement.
		world.m_6219_().m_5945_(pos, this, 1);
	}

	/**
	 * Runs only on the client; it passes the position to the display procedure and changes no
	 * server state.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {
		super.m_7100_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		HiddenEmeraldCrystalNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);
	}

	/**
	 * Returns the block entity as a menu provider only if it implements MenuProvider, otherwise
	 * null.
	 */
	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new HiddenEmeraldCrystalNodeBlockEntity(pos, state);
	}

	/**
	 * The superclass result is discarded. Returns false when no block entity exists at the
	 * position; otherwise the block entity's own handling of the event decides.
	 */
	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	/**
	 * Must be called on the client. The predicate accepts exactly one render type, so the block is
	 * drawn only in that layer.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.HIDDEN_EMERALD_CRYSTAL_NODE, renderType -> renderType == RenderType.m_110463_());
	}
}
