/*
 * Defines a waterloggable block with a FACING direction and its own HiddenOakWoodNodeBlockEntity,
 * whose behaviour is handed to three HiddenOakWoodNode procedures that are given the level and
 * integer coordinates. When the block is added, m_6807_ makes an m_5945_ call for this block with
 * 1 and runs the added procedure. m_7458_ runs the update procedure and ends with that same call,
 * so each run leads to the next. The client-only m_7100_ forwards to the display procedure. The
 * WATERLOGGED flag set at placement drives both m_5888_ and the fluid call in m_7417_.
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
import net.rensavo.nodesplus.block.entity.HiddenOakWoodNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.HiddenOakWoodNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.HiddenOakWoodNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.HiddenOakWoodNodeUpdateTickProcedure;

/**
 * Waterloggable block with its own block entity. Work on placement, on each update and on the
 * client is handed to the HiddenOakWoodNode procedures, which get the block's coordinates.
 */
public class HiddenOakWoodNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {

	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	/**
	 * Builds the properties in one chain, including a predicate that answers false for every state
	 * and position. It then sets the default state to NORTH and dry, and m_5573_ sets both values
	 * again on placement.
	 */
	public HiddenOakWoodNodeBlock() {

		super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56736_).m_60913_(-1.0F, 3.6E06F).m_60999_().m_60955_().m_60924_((bs, br, bp) -> false)

				.m_60993_());

		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));

		setRegistryName("hidden_oak_wood_node");

	}

	/**
	 * True for every state, dry or waterlogged.
	 */
	@Override

	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {

		return true;

	}

	/**
	 * Depends only on the state's fluid through m_60819_().m_76178_(), so a waterlogged state and
	 * a dry one can answer differently.
	 */
	@Override

	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {

		return state.m_60819_().m_76178_();

	}

	@Override

	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {

		return 0;

	}

	/**
	 * Five boxes: a column from 6 to 10 on x and z and 0 to 4 high, plus four one-unit arms (x 5–6
	 * and 10–11 over z 7–9; z 5–6 and 10–11 over x 7–9), making a plus shape 6 wide and 4 high.
	 * Every branch lists the same five boxes, only reordered, and each result is shifted by the
	 * m_60824_ offset.
	 */
	@Override

	public VoxelShape m_5940_(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {

		Vec3 offset = blockstate.m_60824_(world, pos);

		switch (blockstate.m_61143_(FACING)) {

			// Listed first but taken only when no case matches; of the four horizontal directions
			// that leaves SOUTH.
			default:

				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(7, 0, 5, 9, 4, 6))

						.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);

			case NORTH:

				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(7, 0, 10, 9, 4, 11))

						.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);

			case EAST:

				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(10, 0, 7, 11, 4, 9), m_49796_(5, 0, 7, 6, 4, 9))

						.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);

			case WEST:

				return Shapes.m_83124_(m_49796_(6, 0, 6, 10, 4, 10), m_49796_(7, 0, 10, 9, 4, 11), m_49796_(7, 0, 5, 9, 4, 6), m_49796_(5, 0, 7, 6, 4, 9), m_49796_(10, 0, 7, 11, 4, 9))

						.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);

		}

	}

	/**
	 * Both properties must be declared here, since the constructor and m_5573_ set them and the
	 * shape, fluid and update methods read them.
	 */
	@Override

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {

		builder.m_61104_(FACING, WATERLOGGED);

	}

	/**
	 * Only FACING is rotated; WATERLOGGED is kept.
	 */
	@Override

	public BlockState m_6843_(BlockState blockstate, Rotation rotation) {

		return blockstate.m_61124_(FACING, rotation.m_55954_(blockstate.m_61143_(FACING)));

	}

	/**
	 * Derived from FACING alone and applied through m_60717_; WATERLOGGED carries over.
	 */
	@Override

	public BlockState m_6943_(BlockState blockstate, Mirror mirror) {

		return blockstate.m_60717_(mirror.m_54846_(blockstate.m_61143_(FACING)));

	}

	/**
	 * FACING comes from the context's m_8125_ direction passed through m_122424_. WATERLOGGED is
	 * true only when the fluid type at the target position is exactly Fluids.f_76193_; any other
	 * fluid, or none, gives a dry block.
	 */
	@Override

	public BlockState m_5573_(BlockPlaceContext context) {

		FluidState ifluidstate = context.m_43725_().m_6425_(context.m_8083_());

		boolean flag = ifluidstate.m_76152_() == Fluids.f_76193_;

		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())

				.m_61124_(WATERLOGGED, flag);

	}

	/**
	 * A waterlogged state reports Fluids.f_76193_.m_76068_(false); a dry one defers to the parent.
	 */
	@Override

	public FluidState m_5888_(BlockState state) {

		return state.m_61143_(WATERLOGGED)

				? Fluids.f_76193_.m_76068_(false)

				: super.m_5888_(state);

	}

	/**
	 * When waterlogged, hands this position, Fluids.f_76193_ and the delay from m_6718_ to
	 * m_6217_().m_5945_ before deferring to the parent, so this override never alters the returned
	 * state itself.
	 */
	@Override

	public BlockState m_7417_(BlockState blockstate, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {

		if (blockstate.m_61143_(WATERLOGGED)) {

			world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));

		}

		return super.m_7417_(blockstate, facing, facingState, world, currentPos, facingPos);

	}

	@Override

	public ItemStack getPickBlock(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {

		// Picking this block yields an OAK_WOOD_NODE item, not the hidden block itself.
		return new ItemStack(NodesPlusModBlocks.OAK_WOOD_NODE);

	}

	@Override

	public PushReaction m_5537_(BlockState state) {

		return PushReaction.BLOCK;

	}

	/**
	 * Only the item from m_150109_().m_36056_().m_41720_() matters. A TieredItem whose tier gives
	 * an m_6604_ value of 0 or more passes (0 passes, -1 fails), and anything that is not a
	 * TieredItem fails.
	 */
	@Override

	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {

		if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) {

			return tieredItem.m_43314_().m_6604_() >= 0;

		} else {

			return false;

		}

	}

	/**
	 * Order: the parent first, then the m_5945_ call that starts the m_7458_ chain, then the added
	 * procedure.
	 */
	@Override

	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {

		super.m_6807_(blockstate, world, pos, oldState, moving);

		world.m_6219_().m_5945_(pos, this, 1);

		HiddenOakWoodNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());

	}

	/**
	 * The update procedure runs before the next m_5945_ call is made, so if it throws, that call
	 * is skipped and the chain ends.
	 */
	@Override

	public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {

		super.m_7458_(blockstate, world, pos, random);

		int x = pos.m_123341_();

		int y = pos.m_123342_();

		int z = pos.m_123343_();

		HiddenOakWoodNodeUpdateTickProcedure.execute(world, x, y, z);

		world.m_6219_().m_5945_(pos, this, 1);

	}

	@OnlyIn(Dist.CLIENT)

	@Override

	public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {

		super.m_7100_(blockstate, world, pos, random);

		int x = pos.m_123341_();

		int y = pos.m_123342_();

		int z = pos.m_123343_();

		HiddenOakWoodNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);

	}

	/**
	 * Null when there is no block entity at pos or when it is not a MenuProvider.
	 */
	@Override

	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {

		BlockEntity tileEntity = worldIn.m_7702_(pos);

		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;

	}

	@Override

	public BlockEntity m_142194_(BlockPos pos, BlockState state) {

		return new HiddenOakWoodNodeBlockEntity(pos, state);

	}

	/**
	 * The parent's result is discarded. The answer comes from the block entity at pos, given
	 * eventID and eventParam unchanged, or is false when there is none.
	 */
	@Override

	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {

		super.m_8133_(state, world, pos, eventID, eventParam);

		BlockEntity blockEntity = world.m_7702_(pos);

		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);

	}

	/**
	 * Reads NodesPlusModBlocks.HIDDEN_OAK_WOOD_NODE when called, so that field must already hold
	 * the block; the predicate accepts only RenderType.m_110463_().
	 */
	@OnlyIn(Dist.CLIENT)

	public static void registerRenderLayer() {

		ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.HIDDEN_OAK_WOOD_NODE, renderType -> renderType == RenderType.m_110463_());

	}

}
