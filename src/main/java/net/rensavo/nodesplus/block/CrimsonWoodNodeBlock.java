/*
 * Defines a block that faces one of four horizontal directions, can hold water and carries a block
 * entity. Placement reads the horizontal direction from the placement context and checks the fluid
 * at the target position; rotation and mirroring then change only the facing. Being added and each
 * scheduled tick both request another tick one step ahead, so the update procedure keeps running
 * every tick while the block stays in place. The added, tick, client display and right-click hooks
 * pass the block coordinates to separate procedure classes, and block events and menus are taken
 * from the block entity.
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
import net.rensavo.nodesplus.block.entity.CrimsonWoodNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.CrimsonWoodNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.CrimsonWoodNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.CrimsonWoodNodeOnBlockRightClickedProcedure;
import net.rensavo.nodesplus.procedures.CrimsonWoodNodeUpdateTickProcedure;

public class CrimsonWoodNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
   /**
    * Assigned in the static block at the end of the class rather than inline, and shared with
    * every other block that uses the same property object.
    */
   public static final DirectionProperty FACING;
   public static final BooleanProperty WATERLOGGED;

   public CrimsonWoodNodeBlock() {
      // Strength arguments are 2.0 and 10.0. The lambda answers a per-state predicate with false
      // for every state, level and position.
      super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 10.0F).m_60999_().m_60955_().m_60924_((bs, br, bp) -> {
         return false;
      }));
      // Both properties get their default values here (NORTH, not waterlogged), which only works
      // because m_7926_ registered them when the state definition was built.
      this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
      // This name is the block's registry key, so it must stay unique within the mod.
      this.setRegistryName("crimson_wood_node");
   }

   /**
    * Returns true for every state, whether the block holds water or not.
    */
   public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
      return true;
   }

   /**
    * Follows the state's fluid: a waterlogged state reports water through m_5888_ and gets false,
    * while a dry state gets true.
    */
   public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
      return state.m_60819_().m_76178_();
   }

   /**
    * Returns zero for every state and position.
    */
   public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
      return 0;
   }

   public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      Vec3 offset = state.m_60824_(world, pos);
      Direction direction = state.m_61143_(FACING);

      // The model is rotated per facing; SOUTH uses the default shape
      VoxelShape shape;
      // Box coordinates are in sixteenths of a block, and each facing joins twelve boxes: a long
      // 4-wide, 6-high bar, two lower side strips and three small three-box clusters. For NORTH
      // the bar spans x 0 to 16 at z 6 to 10, while EAST and WEST turn it to span z 0 to 16 at x 6
      // to 10. NORTH and the default share the same long boxes but place the clusters at mirrored
      // spots.
      switch(direction) {
      case NORTH:
         shape = Shapes.m_83124_(m_49796_(0.0D, 0.0D, 6.0D, 16.0D, 6.0D, 10.0D), m_49796_(0.0D, 1.0D, 5.0D, 16.0D, 5.0D, 6.0D), m_49796_(0.0D, 1.0D, 10.0D, 16.0D, 5.0D, 11.0D), m_49796_(1.0D, 2.0D, 11.0D, 3.0D, 4.0D, 12.0D), m_49796_(1.0D, 2.0D, 12.0D, 2.0D, 3.0D, 13.0D), m_49796_(2.0D, 3.0D, 12.0D, 3.0D, 4.0D, 13.0D), m_49796_(7.0D, 2.0D, 4.0D, 9.0D, 4.0D, 5.0D), m_49796_(7.0D, 2.0D, 3.0D, 8.0D, 3.0D, 4.0D), m_49796_(8.0D, 3.0D, 3.0D, 9.0D, 4.0D, 4.0D), m_49796_(13.0D, 6.0D, 7.0D, 15.0D, 7.0D, 9.0D), m_49796_(14.0D, 7.0D, 7.0D, 15.0D, 8.0D, 8.0D), m_49796_(13.0D, 7.0D, 8.0D, 14.0D, 8.0D, 9.0D));
         break;
      case EAST:
         shape = Shapes.m_83124_(m_49796_(6.0D, 0.0D, 0.0D, 10.0D, 6.0D, 16.0D), m_49796_(10.0D, 1.0D, 0.0D, 11.0D, 5.0D, 16.0D), m_49796_(5.0D, 1.0D, 0.0D, 6.0D, 5.0D, 16.0D), m_49796_(4.0D, 2.0D, 1.0D, 5.0D, 4.0D, 3.0D), m_49796_(3.0D, 2.0D, 1.0D, 4.0D, 3.0D, 2.0D), m_49796_(3.0D, 3.0D, 2.0D, 4.0D, 4.0D, 3.0D), m_49796_(11.0D, 2.0D, 7.0D, 12.0D, 4.0D, 9.0D), m_49796_(12.0D, 2.0D, 7.0D, 13.0D, 3.0D, 8.0D), m_49796_(12.0D, 3.0D, 8.0D, 13.0D, 4.0D, 9.0D), m_49796_(7.0D, 6.0D, 13.0D, 9.0D, 7.0D, 15.0D), m_49796_(8.0D, 7.0D, 14.0D, 9.0D, 8.0D, 15.0D), m_49796_(7.0D, 7.0D, 13.0D, 8.0D, 8.0D, 14.0D));
         break;
      case WEST:
         shape = Shapes.m_83124_(m_49796_(6.0D, 0.0D, 0.0D, 10.0D, 6.0D, 16.0D), m_49796_(5.0D, 1.0D, 0.0D, 6.0D, 5.0D, 16.0D), m_49796_(10.0D, 1.0D, 0.0D, 11.0D, 5.0D, 16.0D), m_49796_(11.0D, 2.0D, 13.0D, 12.0D, 4.0D, 15.0D), m_49796_(12.0D, 2.0D, 14.0D, 13.0D, 3.0D, 15.0D), m_49796_(12.0D, 3.0D, 13.0D, 13.0D, 4.0D, 14.0D), m_49796_(4.0D, 2.0D, 7.0D, 5.0D, 4.0D, 9.0D), m_49796_(3.0D, 2.0D, 8.0D, 4.0D, 3.0D, 9.0D), m_49796_(3.0D, 3.0D, 7.0D, 4.0D, 4.0D, 8.0D), m_49796_(7.0D, 6.0D, 1.0D, 9.0D, 7.0D, 3.0D), m_49796_(7.0D, 7.0D, 1.0D, 8.0D, 8.0D, 2.0D), m_49796_(8.0D, 7.0D, 2.0D, 9.0D, 8.0D, 3.0D));
         break;
      default:
         shape = Shapes.m_83124_(m_49796_(0.0D, 0.0D, 6.0D, 16.0D, 6.0D, 10.0D), m_49796_(0.0D, 1.0D, 10.0D, 16.0D, 5.0D, 11.0D), m_49796_(0.0D, 1.0D, 5.0D, 16.0D, 5.0D, 6.0D), m_49796_(13.0D, 2.0D, 4.0D, 15.0D, 4.0D, 5.0D), m_49796_(14.0D, 2.0D, 3.0D, 15.0D, 3.0D, 4.0D), m_49796_(13.0D, 3.0D, 3.0D, 14.0D, 4.0D, 4.0D), m_49796_(7.0D, 2.0D, 11.0D, 9.0D, 4.0D, 12.0D), m_49796_(8.0D, 2.0D, 12.0D, 9.0D, 3.0D, 13.0D), m_49796_(7.0D, 3.0D, 12.0D, 8.0D, 4.0D, 13.0D), m_49796_(1.0D, 6.0D, 7.0D, 3.0D, 7.0D, 9.0D), m_49796_(1.0D, 7.0D, 8.0D, 2.0D, 8.0D, 9.0D), m_49796_(2.0D, 7.0D, 7.0D, 3.0D, 8.0D, 8.0D));
      }

      return shape.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
   }

   /**
    * Any property missing here would make the m_61124_ calls in the constructor and in m_5573_
    * fail, because the state would not have that property.
    */
   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      builder.m_61104_(FACING, WATERLOGGED);
   }

   /**
    * Only FACING is remapped by the rotation, and the waterlogged value is carried over unchanged.
    */
   public BlockState m_6843_(BlockState state, Rotation rot) {
      return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
   }

   /**
    * The mirror acts on the current facing, and the state is rebuilt from that result, so
    * mirroring also leaves WATERLOGGED alone.
    */
   public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
      return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
   }

   public BlockState m_5573_(BlockPlaceContext context) {
      // True only when the fluid type at the placement position is exactly Fluids.f_76193_, the
      // same fluid that m_5888_ returns for waterlogged states.
      boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
      return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
   }

   public FluidState m_5888_(BlockState state) {
      // A waterlogged state reports that fluid built with a false argument, and any other state
      // falls back to the parent.
      return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
   }

   public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
      // While the block holds water, a fluid tick is requested at this position using the fluid's
      // own delay for this world, so the water reacts to the neighbour change.
      if (state.m_61143_(WATERLOGGED)) {
         world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
      }

      return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
   }

   public MaterialColor m_60590_() {
      return MaterialColor.f_76390_;
   }

   /**
    * BLOCK makes pistons unable to move the node.
    */
   public PushReaction m_5537_(BlockState state) {
      return PushReaction.BLOCK;
   }

   public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
      // Only tiered items pass. An empty hand or a non-tiered item gives false, and a tier level
      // of 2 also gives false while 3 or higher gives true.
      if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem) {
         TieredItem item = (TieredItem)player.m_150109_().m_36056_().m_41720_();
         return item.m_43314_().m_6604_() >= 3;
      } else {
         return false;
      }
   }

   public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
      List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
      // The parent's loot is kept whenever it is non-empty. If the loot comes back empty, one item
      // of this block drops instead.
      return !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new ItemStack(this, 1));
   }

   public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
      super.m_6807_(blockstate, world, pos, oldState, moving);
      // This starts the one-tick loop that m_7458_ keeps going. The procedure below runs after the
      // first request has already been made.
      world.m_6219_().m_5945_(pos, this, 1);
      CrimsonWoodNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
   }

   public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
      super.m_7458_(blockstate, world, pos, random);
      int x = pos.m_123341_();
      int y = pos.m_123342_();
      int z = pos.m_123343_();
      // The procedure runs before the next tick is requested, so the loop is set up again after
      // every update, whatever the procedure did.
      CrimsonWoodNodeUpdateTickProcedure.execute(world, x, y, z);
      world.m_6219_().m_5945_(pos, this, 1);
   }

   @OnlyIn(Dist.CLIENT)
   public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {
      super.m_7100_(blockstate, world, pos, random);
      int x = pos.m_123341_();
      int y = pos.m_123342_();
      int z = pos.m_123343_();
      // Runs only on the client and requests no ticks.
      CrimsonWoodNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);
   }

   public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
      // The parent result is ignored, and the method always returns SUCCESS once the procedure has
      // run.
      super.m_6227_(blockstate, world, pos, entity, hand, hit);
      int x = pos.m_123341_();
      int y = pos.m_123342_();
      int z = pos.m_123343_();
      CrimsonWoodNodeOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
      return InteractionResult.SUCCESS;
   }

   public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
      BlockEntity tileEntity = worldIn.m_7702_(pos);
      // Gives null when no block entity exists at the position or when it does not provide a menu.
      return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
   }

   public BlockEntity m_142194_(BlockPos pos, BlockState state) {
      // Each placed block gets its own block entity built from its position and state.
      return new CrimsonWoodNodeBlockEntity(pos, state);
   }

   public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
      // The parent result is discarded. The answer comes from the block entity, or is false when
      // none is present at the position.
      super.m_8133_(state, world, pos, eventID, eventParam);
      BlockEntity blockEntity = world.m_7702_(pos);
      return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
   }

   @OnlyIn(Dist.CLIENT)
   public static void registerRenderLayer() {
      // The predicate accepts only the render type returned by RenderType.m_110463_(), and it runs
      // on the client only.
      ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.CRIMSON_WOOD_NODE, (renderType) -> {
         return renderType == RenderType.m_110463_();
      });
   }

   static {
      // Reuses the standard horizontal facing and waterlogged properties, so states and tools that
      // read those properties from other blocks also work with this one.
      FACING = HorizontalDirectionalBlock.f_54117_;
      WATERLOGGED = BlockStateProperties.f_61362_;
   }
}
