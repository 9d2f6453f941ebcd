/*
 * Reacts to an entity acting on the block at x, y, z. It runs only when the entity's held item
 * matches one of five item constants or carries a true "itemAxe" tag, and
 * world.func_201672_e().field_72995_K is false. It then reads a numeric level from the tile data
 * at that position. For levels 1 to 4 it plays a wood-break sound, swaps the block for
 * HiddenOakWoodNodeBlock's state, and rolls a count from 0 to 6 times the level. A second random
 * choice spends that count either on spawned items or on a func_96631_a call on the held stack.
 * Each level branch then calls func_96631_a with 1 and plays an item-break sound when the stack
 * reports func_190926_b.
 */
package net.rensavo.nodesplus.procedures;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.nodesplus.NodesplusModElements;
import net.rensavo.nodesplus.block.HiddenOakWoodNodeBlock;

/**
 * Holds no state of its own, so all behaviour lives in the static executeProcedure, which callers
 * reach with a dependency map rather than through an instance.
 */
@NodesplusModElements.ModElement.Tag
public class OakWoodNodePlayerStartsToDestroyProcedure extends NodesplusModElements.ModElement {

	public OakWoodNodePlayerStartsToDestroyProcedure(NodesplusModElements instance) {
		super(instance, 3);
	}

	/**
	 * Requires the keys "entity", "x", "y", "z" and "world" in dependencies. A key mapped to null
	 * counts as missing, because Map.get returns null either way. Checks run in that order and
	 * return at the first gap, so only one missing name is printed to System.err per call, and
	 * nothing in the world changes.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure OakWoodNodePlayerStartsToDestroy!");
			return;
	}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure OakWoodNodePlayerStartsToDestroy!");
			return;
	}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure OakWoodNodePlayerStartsToDestroy!");
			return;
	}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure OakWoodNodePlayerStartsToDestroy!");
			return;
	}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure OakWoodNodePlayerStartsToDestroy!");
			return;
	}
		Entity entity = (Entity) dependencies.get("entity");
		// Accepts a boxed Integer or Double for each coordinate. Any other boxed type, such as a
		// Long, fails the cast to double with a ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// Holds the drop roll. Each level branch overwrites it before use, and it serves both as
		// the loop count for spawned items and as the basis for the func_96631_a amount.
		double randomNumber = 0;
		// When the entity is not a LivingEntity, every read here uses ItemStack.field_190927_a in
		// place of a held item. Items are compared by reference to the item constants. The tag
		// test runs only when none of the five constants matched, because || short-circuits.
		if (((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(Items.field_151053_p, (int) (1)).func_77973_b() || ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(Items.field_151049_t, (int) (1)).func_77973_b() || ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(Items.field_151036_c, (int) (1)).func_77973_b() || ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(Items.field_151006_E, (int) (1)).func_77973_b() || ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == new ItemStack(Items.field_151056_x, (int) (1)).func_77973_b()
				|| (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)).func_196082_o().func_74767_n("itemAxe"))) && !world.func_201672_e().field_72995_K) {
			// Returns the tag's numeric value from the tile entity's getTileData, or -1 when no
			// tile entity exists at pos. The result is compared with == 1 exactly, so a stored 1.5
			// matches no branch.
			if ((new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) x, (int) y, (int) z), "nwtgnodesplusNodeLevel")) == 1) {
				// Math.random() lies in [0, 1), so the product lies in [0, 6) and Math.round
				// yields 0 to 6. The end values 0 and 6 each cover only half a unit and are half
				// as likely as the middle values. For example, 0.42 gives 2.52, which rounds to 3.
				randomNumber = Math.round(Math.random() * 6);
				if (!world.func_201672_e().field_72995_K) {
					// The position is cast with (int) after adding 0.5, which truncates toward
					// zero. So x = 5 gives 5.5 and then 5, while x = -3 gives -2.5 and then -2.
					// The else form takes the unrounded doubles directly and passes false as the
					// last argument.
					world.func_184133_a(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
							(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break")),
							SoundCategory.NEUTRAL, (float) 1, (float) 0.8);
				} else {
					world.func_201672_e().func_184134_a(x + 0.5, y + 0.5, z + 0.5, (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break")),
							SoundCategory.NEUTRAL, (float) 1, (float) 0.8, false);
				}
				{
					// Builds the replacement state from the default state of
					// HiddenOakWoodNodeBlock.block. It then copies across each property of the
					// current state that the new block also has, so matching values carry over and
					// the rest stay at their defaults.
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					BlockState _bs = HiddenOakWoodNodeBlock.block.func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<net.minecraft.state.IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						// Looks the property up on the new block by the name taken from the old
						// property. This lets a same-named property on a different block receive
						// the old value even though the two property objects differ.
						net.minecraft.state.IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
					}
					// The swap happens before any drop outcome is chosen, so it takes place even
					// when the roll is 0 or the third outcome spawns nothing.
					world.func_180501_a(_bp, _bs, 3);
				}
				// Splits three ways. Half the time items of Blocks.field_196617_K drop. Otherwise
				// a second draw of 0.3 or more (0.5 × 0.7 = 35% overall) drops
				// Items.field_151055_y. The remaining 15% goes to the held-stack call.
				if (Math.random() >= 0.5) {
					// Spawns one separate single-item entity per unit of the roll at the block
					// centre. A roll of 4 gives four entities, and a roll of 0 skips the loop and
					// spawns nothing.
					for (int index0 = 0; index0 < (int) (randomNumber); index0++) {
						if (!world.func_201672_e().field_72995_K) {
							ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5, new ItemStack(Blocks.field_196617_K, (int) (1)));
							entityToSpawn.func_174867_a((int) 10);
							world.func_217376_c(entityToSpawn);
						}
					}
				} else {
					// Reached only after the first draw fell below 0.5. It takes a fresh
					// Math.random() value rather than reusing the first one.
					if (Math.random() >= 0.3) {
						for (int index1 = 0; index1 < (int) (randomNumber); index1++) {
							if (!world.func_201672_e().field_72995_K) {
								ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.field_151055_y, (int) (1)));
								entityToSpawn.func_174867_a((int) 10);
								world.func_217376_c(entityToSpawn);
							}
						}
					} else {
						{
							ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
							// This third outcome spawns nothing and calls into the stack with the
							// roll minus one, never below 0: a roll of 4 passes 3. The stack count goes
							// down by one and its value is reset to 0 only when the call returns
							// true.
							if (_ist.func_96631_a((int) Math.max(0, randomNumber - 1), new Random(), null)) {
								_ist.func_190918_g(1);
								_ist.func_196085_b(0);
							}
						}
					}
				}
				{
					// Runs after whichever outcome was chosen, so in the third outcome the stack
					// is called twice. A roll of 4 passes 3 and then 1, and a roll of 0 passes 0
					// and then 1. Each call builds a new Random and passes null as the third
					// argument.
					ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
					if (_ist.func_96631_a((int) 1, new Random(), null)) {
						_ist.func_190918_g(1);
						_ist.func_196085_b(0);
					}
				}
				// The held item is read again here after both func_96631_a calls, so the break
				// sound reflects their combined effect on the stack. The position comes from the
				// entity's coordinates truncated by (int), so -2.7 becomes -2.
				if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_190926_b())) {
					if (!world.func_201672_e().field_72995_K) {
						// Plays "entity.item.break" at volume 1 and pitch 0.9, slightly higher
						// than the 0.8 used for the block sound.
						world.func_184133_a(null, new BlockPos((int) entity.func_226277_ct_(), (int) entity.func_226278_cu_(), (int) entity.func_226281_cx_()),
								(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundCategory.NEUTRAL, (float) 1, (float) 0.9);
					} else {
						world.func_201672_e().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
								(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundCategory.NEUTRAL, (float) 1, (float) 0.9, false);
					}
				}
			} else {
				// Reached only when the level was not 1. The tile data is read again from the same
				// position, and nothing has changed since the first read because no branch has
				// acted yet.
				if ((new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) x, (int) y, (int) z), "nwtgnodesplusNodeLevel")) == 2) {
					// Level 2 doubles the range to 0 to 12, again with the end values half as
					// likely. For example, 0.9 gives 10.8, which rounds to 11, and that becomes
					// the item count or the basis of the stack call.
					randomNumber = Math.round(Math.random() * 12);
					if (!world.func_201672_e().field_72995_K) {
						world.func_184133_a(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
								(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break")),
								SoundCategory.NEUTRAL, (float) 1, (float) 0.8);
					} else {
						world.func_201672_e().func_184134_a(x + 0.5, y + 0.5, z + 0.5,
								(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break")),
								SoundCategory.NEUTRAL, (float) 1, (float) 0.8, false);
					}
					{
						// Uses the same property-copying swap as level 1, performed before the
						// drop outcome is chosen.
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						BlockState _bs = HiddenOakWoodNodeBlock.block.func_176223_P();
						BlockState _bso = world.func_180495_p(_bp);
						for (Map.Entry<net.minecraft.state.IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
							net.minecraft.state.IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
							if (_bs.func_196959_b(_property))
								_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
						}
						world.func_180501_a(_bp, _bs, 3);
					}
					// Uses the same 50% / 35% / 15% split as level 1, with each draw taken fresh
					// from Math.random().
					if (Math.random() >= 0.5) {
						for (int index2 = 0; index2 < (int) (randomNumber); index2++) {
							if (!world.func_201672_e().field_72995_K) {
								ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5, new ItemStack(Blocks.field_196617_K, (int) (1)));
								entityToSpawn.func_174867_a((int) 10);
								world.func_217376_c(entityToSpawn);
							}
						}
					} else {
						if (Math.random() >= 0.3) {
							for (int index3 = 0; index3 < (int) (randomNumber); index3++) {
								if (!world.func_201672_e().field_72995_K) {
									ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.field_151055_y, (int) (1)));
									entityToSpawn.func_174867_a((int) 10);
									world.func_217376_c(entityToSpawn);
								}
							}
						} else {
							{
								ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
								// With rolls up to 12, this call passes at most 11, and the call
								// with 1 that follows brings the total to the roll itself.
								if (_ist.func_96631_a((int) Math.max(0, randomNumber - 1), new Random(), null)) {
									_ist.func_190918_g(1);
									_ist.func_196085_b(0);
								}
							}
						}
					}
					{
						ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
						if (_ist.func_96631_a((int) 1, new Random(), null)) {
							_ist.func_190918_g(1);
							_ist.func_196085_b(0);
						}
					}
					// Rereads the held item after the level 2 calls and plays the break sound only
					// when the stack now reports func_190926_b.
					if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_190926_b())) {
						if (!world.func_201672_e().field_72995_K) {
							world.func_184133_a(null, new BlockPos((int) entity.func_226277_ct_(), (int) entity.func_226278_cu_(), (int) entity.func_226281_cx_()),
									(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
									SoundCategory.NEUTRAL, (float) 1, (float) 0.9);
						} else {
							world.func_201672_e().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
									(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
									SoundCategory.NEUTRAL, (float) 1, (float) 0.9, false);
						}
					}
				} else {
					// Reached only when the level was neither 1 nor 2, and again reads the same
					// unchanged tile data.
					if ((new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos((int) x, (int) y, (int) z), "nwtgnodesplusNodeLevel")) == 3) {
						// Level 3 gives 0 to 18. A draw of 0.5 gives exactly 9.0, which stays 9,
						// and a draw of 0.99 gives 17.82, which rounds to 18.
						randomNumber = Math.round(Math.random() * 18);
						if (!world.func_201672_e().field_72995_K) {
							world.func_184133_a(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
									(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break")),
									SoundCategory.NEUTRAL, (float) 1, (float) 0.8);
						} else {
							world.func_201672_e().func_184134_a(x + 0.5, y + 0.5, z + 0.5,
									(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break")),
									SoundCategory.NEUTRAL, (float) 1, (float) 0.8, false);
						}
						{
							// Performs the same swap to HiddenOakWoodNodeBlock's default state
							// with matching properties carried over.
							BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
							BlockState _bs = HiddenOakWoodNodeBlock.block.func_176223_P();
							BlockState _bso = world.func_180495_p(_bp);
							for (Map.Entry<net.minecraft.state.IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
								net.minecraft.state.IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
								if (_bs.func_196959_b(_property))
									_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
							}
							world.func_180501_a(_bp, _bs, 3);
						}
						// Follows the same three-way split. Spawned items still come as one-item
						// entities, so a roll of 18 adds eighteen entities at once.
						if (Math.random() >= 0.5) {
							for (int index4 = 0; index4 < (int) (randomNumber); index4++) {
								if (!world.func_201672_e().field_72995_K) {
									ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5, new ItemStack(Blocks.field_196617_K, (int) (1)));
									entityToSpawn.func_174867_a((int) 10);
									world.func_217376_c(entityToSpawn);
								}
							}
						} else {
							if (Math.random() >= 0.3) {
								for (int index5 = 0; index5 < (int) (randomNumber); index5++) {
									if (!world.func_201672_e().field_72995_K) {
										ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.field_151055_y, (int) (1)));
										entityToSpawn.func_174867_a((int) 10);
										world.func_217376_c(entityToSpawn);
									}
								}
							} else {
								{
									ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
									// Passes at most 17 here, because the roll tops out at 18 and
									// is reduced by one.
									if (_ist.func_96631_a((int) Math.max(0, randomNumber - 1), new Random(), null)) {
										_ist.func_190918_g(1);
										_ist.func_196085_b(0);
									}
								}
							}
						}
						{
							// Applies the same closing call with 1 as the other levels, whether or
							// not items were spawned.
							ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
							if (_ist.func_96631_a((int) 1, new Random(), null)) {
								_ist.func_190918_g(1);
								_ist.func_196085_b(0);
							}
						}
						if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_190926_b())) {
							if (!world.func_201672_e().field_72995_K) {
								world.func_184133_a(null, new BlockPos((int) entity.func_226277_ct_(), (int) entity.func_226278_cu_(), (int) entity.func_226281_cx_()),
										(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
										SoundCategory.NEUTRAL, (float) 1, (float) 0.9);
							} else {
								world.func_201672_e().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
										(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
										SoundCategory.NEUTRAL, (float) 1, (float) 0.9, false);
							}
						}
					} else {
						// This is the last level tested. Any other stored value, including the -1
						// returned when no tile entity exists, falls through with no sound, no
						// block change, no drops and no call on the held stack.
						if ((new Object() {
							public double getValue(BlockPos pos, String tag) {
								TileEntity tileEntity = world.func_175625_s(pos);
								if (tileEntity != null)
									return tileEntity.getTileData().func_74769_h(tag);
								return -1;
							}
						}.getValue(new BlockPos((int) x, (int) y, (int) z), "nwtgnodesplusNodeLevel")) == 4) {
							// Level 4 gives 0 to 24. The top value needs a draw of at least
							// 23.5/24, about 0.979, and a draw of 0.25 gives exactly 6.
							randomNumber = Math.round(Math.random() * 24);
							if (!world.func_201672_e().field_72995_K) {
								world.func_184133_a(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
										(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break")),
										SoundCategory.NEUTRAL, (float) 1, (float) 0.8);
							} else {
								world.func_201672_e().func_184134_a(x + 0.5, y + 0.5, z + 0.5,
										(net.minecraft.util.SoundEvent) (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wood.break"))),
										SoundCategory.NEUTRAL, (float) 1, (float) 0.8, false);
							}
							{
								// Performs the same state swap again, so every level leaves
								// HiddenOakWoodNodeBlock at the position before dropping anything.
								BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
								BlockState _bs = HiddenOakWoodNodeBlock.block.func_176223_P();
								BlockState _bso = world.func_180495_p(_bp);
								for (Map.Entry<net.minecraft.state.IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
									net.minecraft.state.IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
									if (_bs.func_196959_b(_property))
										_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
								}
								world.func_180501_a(_bp, _bs, 3);
							}
							// Uses the same split. The first half of the draws drops
							// Blocks.field_196617_K, up to 24 separate entities.
							if (Math.random() >= 0.5) {
								for (int index6 = 0; index6 < (int) (randomNumber); index6++) {
									if (!world.func_201672_e().field_72995_K) {
										ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5, new ItemStack(Blocks.field_196617_K, (int) (1)));
										entityToSpawn.func_174867_a((int) 10);
										world.func_217376_c(entityToSpawn);
									}
								}
							} else {
								if (Math.random() >= 0.3) {
									for (int index7 = 0; index7 < (int) (randomNumber); index7++) {
										if (!world.func_201672_e().field_72995_K) {
											ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.field_151055_y, (int) (1)));
											entityToSpawn.func_174867_a((int) 10);
											world.func_217376_c(entityToSpawn);
										}
									}
								} else {
									{
										ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
										// Rolls here reach 24, so this call passes up to 23 before
										// the closing call with 1.
										if (_ist.func_96631_a((int) Math.max(0, randomNumber - 1), new Random(), null)) {
											_ist.func_190918_g(1);
											_ist.func_196085_b(0);
										}
									}
								}
							}
							{
								ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
								if (_ist.func_96631_a((int) 1, new Random(), null)) {
									_ist.func_190918_g(1);
									_ist.func_196085_b(0);
								}
							}
							// Uses the same closing check as the other levels. When the held stack
							// reports func_190926_b, it plays the item-break sound at the entity's
							// truncated position.
							if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_190926_b())) {
								if (!world.func_201672_e().field_72995_K) {
									world.func_184133_a(null, new BlockPos((int) entity.func_226277_ct_(), (int) entity.func_226278_cu_(), (int) entity.func_226281_cx_()),
											(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
											SoundCategory.NEUTRAL, (float) 1, (float) 0.9);
								} else {
									world.func_201672_e().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
											(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
											SoundCategory.NEUTRAL, (float) 1, (float) 0.9, false);
								}
							}
						}
					}
				}
			}
		}
	}

}
