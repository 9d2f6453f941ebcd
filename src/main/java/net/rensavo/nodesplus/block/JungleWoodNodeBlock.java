/*
 * Defines a placeable block whose state holds a facing and a waterlogged flag, whose twelve-box
 * shape turns to match the facing, and which attaches a JungleWoodNodeBlockEntity at its position.
 * The behaviour itself lives in separate procedure classes: m_6807_, m_7458_, m_7100_ and m_6227_
 * each pass the block's integer x, y, z to one of them. m_6807_ queues this block at its position
 * with the value 1, and m_7458_ repeats that call after its procedure runs. Harvesting needs a
 * TieredItem whose tier value is at least 3, and an empty loot result falls back to one copy of
 * the block.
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
import net.rensavo.nodesplus.block.entity.JungleWoodNodeBlockEntity;
import net.rensavo.nodesplus.init.NodesPlusModBlocks;
import net.rensavo.nodesplus.procedures.JungleWoodNodeBlockAddedProcedure;
import net.rensavo.nodesplus.procedures.JungleWoodNodeClientDisplayRandomTickProcedure;
import net.rensavo.nodesplus.procedures.JungleWoodNodeOnBlockRightClickedProcedure;
import net.rensavo.nodesplus.procedures.JungleWoodNodeUpdateTickProcedure;

/**
 * Both state properties are filled in by the static block at the bottom, which runs at class
 * initialisation, so they are set before the constructor builds the default state from them.
 */
public class JungleWoodNodeBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
   public static final DirectionProperty FACING;
   public static final BooleanProperty WATERLOGGED;

   public JungleWoodNodeBlock() {
      // Strength values are 2.0F and 10.0F; the trailing lambda returns false for every state,
      // getter and position it is given.
      super(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56736_).m_60913_(2.0F, 10.0F).m_60999_().m_60955_().m_60924_((bs, br, bp) -> {
         return false;
      }));
      // The default state starts facing NORTH and not waterlogged; it can only set FACING and
      // WATERLOGGED because m_7926_ registers exactly those two properties.
      this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
      this.setRegistryName("jungle_wood_node");
   }

   public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
      return true;
   }

   /**
    * The answer comes from the state's fluid state, so it can differ between waterlogged and dry
    * states, since m_5888_ derives that fluid from WATERLOGGED.
    */
   public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
      return state.m_60819_().m_76178_();
   }

   public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
      return 0;
   }

   /**
    * Picks one of four unions of twelve boxes, in 0 to 16 units, by FACING and then shifts it by
    * the state's offset vector. Each variant is a turn of the NORTH one about the block centre:
    * NORTH's box (1,2,11)-(3,4,12) becomes (13,2,4)-(15,4,5) in the default case, since x becomes
    * 16-x and z becomes 16-z. EAST and WEST swap the axes, so NORTH's base box spanning x 0-16, z
    * 6-10 becomes x 6-10, z 0-16.
    */
   public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      Vec3 offset = state.m_60824_(world, pos);
      switch (state.m_61143_(FACING)) {
         case NORTH:
            return Shapes.m_83124_(m_49796_(0.0, 0.0, 6.0, 16.0, 6.0, 10.0), m_49796_(0.0, 1.0, 5.0, 16.0, 5.0, 6.0), m_49796_(0.0, 1.0, 10.0, 16.0, 5.0, 11.0), m_49796_(1.0, 2.0, 11.0, 3.0, 4.0, 12.0), m_49796_(1.0, 2.0, 12.0, 2.0, 3.0, 13.0), m_49796_(2.0, 3.0, 12.0, 3.0, 4.0, 13.0), m_49796_(7.0, 2.0, 4.0, 9.0, 4.0, 5.0), m_49796_(7.0, 2.0, 3.0, 8.0, 3.0, 4.0), m_49796_(8.0, 3.0, 3.0, 9.0, 4.0, 4.0), m_49796_(13.0, 6.0, 7.0, 15.0, 7.0, 9.0), m_49796_(14.0, 7.0, 7.0, 15.0, 8.0, 8.0), m_49796_(13.0, 7.0, 8.0, 14.0, 8.0, 9.0)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
         case EAST:
            return Shapes.m_83124_(m_49796_(6.0, 0.0, 0.0, 10.0, 6.0, 16.0), m_49796_(10.0, 1.0, 0.0, 11.0, 5.0, 16.0), m_49796_(5.0, 1.0, 0.0, 6.0, 5.0, 16.0), m_49796_(4.0, 2.0, 1.0, 5.0, 4.0, 3.0), m_49796_(3.0, 2.0, 1.0, 4.0, 3.0, 2.0), m_49796_(3.0, 3.0, 2.0, 4.0, 4.0, 3.0), m_49796_(11.0, 2.0, 7.0, 12.0, 4.0, 9.0), m_49796_(12.0, 2.0, 7.0, 13.0, 3.0, 8.0), m_49796_(12.0, 3.0, 8.0, 13.0, 4.0, 9.0), m_49796_(7.0, 6.0, 13.0, 9.0, 7.0, 15.0), m_49796_(8.0, 7.0, 14.0, 9.0, 8.0, 15.0), m_49796_(7.0, 7.0, 13.0, 8.0, 8.0, 14.0)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
         case WEST:
            return Shapes.m_83124_(m_49796_(6.0, 0.0, 0.0, 10.0, 6.0, 16.0), m_49796_(5.0, 1.0, 0.0, 6.0, 5.0, 16.0), m_49796_(10.0, 1.0, 0.0, 11.0, 5.0, 16.0), m_49796_(11.0, 2.0, 13.0, 12.0, 4.0, 15.0), m_49796_(12.0, 2.0, 14.0, 13.0, 3.0, 15.0), m_49796_(12.0, 3.0, 13.0, 13.0, 4.0, 14.0), m_49796_(4.0, 2.0, 7.0, 5.0, 4.0, 9.0), m_49796_(3.0, 2.0, 8.0, 4.0, 3.0, 9.0), m_49796_(3.0, 3.0, 7.0, 4.0, 4.0, 8.0), m_49796_(7.0, 6.0, 1.0, 9.0, 7.0, 3.0), m_49796_(7.0, 7.0, 1.0, 8.0, 8.0, 2.0), m_49796_(8.0, 7.0, 2.0, 9.0, 8.0, 3.0)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
         // Handles every FACING value other than NORTH, EAST and WEST.
         default:
            return Shapes.m_83124_(m_49796_(0.0, 0.0, 6.0, 16.0, 6.0, 10.0), m_49796_(0.0, 1.0, 10.0, 16.0, 5.0, 11.0), m_49796_(0.0, 1.0, 5.0, 16.0, 5.0, 6.0), m_49796_(13.0, 2.0, 4.0, 15.0, 4.0, 5.0), m_49796_(14.0, 2.0, 3.0, 15.0, 3.0, 4.0), m_49796_(13.0, 3.0, 3.0, 14.0, 4.0, 4.0), m_49796_(7.0, 2.0, 11.0, 9.0, 4.0, 12.0), m_49796_(8.0, 2.0, 12.0, 9.0, 3.0, 13.0), m_49796_(7.0, 3.0, 12.0, 8.0, 4.0, 13.0), m_49796_(1.0, 6.0, 7.0, 3.0, 7.0, 9.0), m_49796_(1.0, 7.0, 8.0, 2.0, 8.0, 9.0), m_49796_(2.0, 7.0, 7.0, 3.0, 8.0, 8.0)).m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
      }
   }

   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      builder.m_61104_(FACING, WATERLOGGED);
   }

   /**
    * Only FACING is rotated; WATERLOGGED is carried over unchanged.
    */
   public BlockState m_6843_(BlockState state, Rotation rot) {
      return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
   }

   /**
    * Mirroring is expressed as the rotation that the mirror gives for the current FACING, so it
    * reuses m_6843_'s FACING-only change.
    */
   public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
      return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
   }

   public BlockState m_5573_(BlockPlaceContext context) {
      // WATERLOGGED is true only when the fluid at the placement position is exactly
      // Fluids.f_76193_; any other fluid type leaves it false.
      boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
      // FACING is taken from the context's direction passed through m_122424_, not from the
      // clicked face.
      return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
   }

   /**
    * A waterlogged state reports the fluid f_76193_ from m_76068_(false); a dry state keeps the
    * parent's fluid.
    */
   public FluidState m_5888_(BlockState state) {
      return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
   }

   /**
    * Whenever a neighbour changes while waterlogged, the contained fluid is queued at this
    * position with that fluid's own m_6718_ value, so it keeps responding to its surroundings; the
    * state itself is then left to the parent.
    */
   public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
      if (state.m_61143_(WATERLOGGED)) {
         world.m_6217_().m_5945_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
      }

      return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
   }

   public MaterialColor m_60590_() {
      return MaterialColor.f_76408_;
   }

   public PushReaction m_5537_(BlockState state) {
      return PushReaction.BLOCK;
   }

   public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
      // Only the item reached through the player's inventory is checked; anything that isn't a
      // TieredItem cannot harvest. A tier value of 2 gives false, 3 or higher gives true.
      if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) {
         return tieredItem.m_43314_().m_6604_() >= 3;
      } else {
         return false;
      }
   }

   public List<ItemStack> m_7381_(BlockState state, LootContext.Builder builder) {
      List<ItemStack> dropsOriginal = super.m_7381_(state, builder);
      // Keeps the parent's drops when there are any; only an empty list is replaced by a single
      // stack of this block with a count of 1.
      return !dropsOriginal.isEmpty() ? dropsOriginal : Collections.singletonList(new ItemStack(this, 1));
   }

   public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
      super.m_6807_(blockstate, world, pos, oldState, moving);
      // Queues this block at pos with the value 1 before the procedure runs; m_7458_ makes the
      // same call, so the queued update comes back again after each run.
      world.m_6219_().m_5945_(pos, this, 1);
      JungleWoodNodeBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
   }

   public void m_7458_(BlockState blockstate, ServerLevel world, BlockPos pos, Random random) {
      super.m_7458_(blockstate, world, pos, random);
      int x = pos.m_123341_();
      int y = pos.m_123342_();
      int z = pos.m_123343_();
      JungleWoodNodeUpdateTickProcedure.execute(world, x, y, z);
      // The re-queue comes after the procedure, so the procedure runs before the next update is
      // queued.
      world.m_6219_().m_5945_(pos, this, 1);
   }

   /**
    * Runs only on the client, so its procedure never executes on a dedicated server.
    */
   @OnlyIn(Dist.CLIENT)
   public void m_7100_(BlockState blockstate, Level world, BlockPos pos, Random random) {
      super.m_7100_(blockstate, world, pos, random);
      int x = pos.m_123341_();
      int y = pos.m_123342_();
      int z = pos.m_123343_();
      JungleWoodNodeClientDisplayRandomTickProcedure.execute(world, x, y, z);
   }

   public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
      // The parent's result is discarded; every right-click reports SUCCESS whatever the procedure
      // does.
      super.m_6227_(blockstate, world, pos, entity, hand, hit);
      int x = pos.m_123341_();
      int y = pos.m_123342_();
      int z = pos.m_123343_();
      JungleWoodNodeOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
      return InteractionResult.SUCCESS;
   }

   /**
    * Returns the block entity at pos only if it implements MenuProvider; otherwise, including when
    * no block entity exists, the result is null.
    */
   public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
      BlockEntity tileEntity = worldIn.m_7702_(pos);
      return tileEntity instanceof MenuProvider ? (MenuProvider)tileEntity : null;
   }

   public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
      return new JungleWoodNodeBlockEntity(blockPos, blockState);
   }

   /**
    * Forwards the event id and parameter to the block entity at pos and returns its answer, or
    * false when there is none; the parent's return value is ignored.
    */
   public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
      super.m_8133_(state, world, pos, eventID, eventParam);
      BlockEntity blockEntity = world.m_7702_(pos);
      return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
   }

   /**
    * Runs only on the client and registers a predicate for the registered JUNGLE_WOOD_NODE block
    * that accepts RenderType.m_110463_() and rejects every other render type.
    */
   @OnlyIn(Dist.CLIENT)
   public static void registerRenderLayer() {
      ItemBlockRenderTypes.setRenderLayer(NodesPlusModBlocks.JUNGLE_WOOD_NODE, (renderType) -> {
         return renderType == RenderType.m_110463_();
      });
   }

   static {
      // Shares the existing property objects rather than creating new ones.
      FACING = HorizontalDirectionalBlock.f_54117_;
      WATERLOGGED = BlockStateProperties.f_61362_;
   }
}
