/*
 * Handles a hit on a node block: when the entity's stack matches one of five item constants or
 * carries a true "itemAxe" flag, and field_72995_K of func_201672_e() is false, it reads the
 * "nwtgnodesplusNodeLevel" number from the tile data at the position. For levels 1 to 4 it rolls a
 * count whose range grows with the level and plays "block.wood.break". It then swaps the block for
 * HiddenJungleWoodNodeBlock, keeping same-named property values. Next it either drops that many
 * single items of one of two kinds or passes extra wear to the stack, then applies one more unit
 * through func_96631_a and plays "entity.item.break" if the stack ends up empty. All data comes
 * from the dependency map and the world, and each call uses only locals.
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
import net.minecraft.state.IProperty;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.nodesplus.NodesplusModElements;
import net.rensavo.nodesplus.block.HiddenJungleWoodNodeBlock;

/**
 * Holds no state of its own, so callers run the static executeProcedure without needing an
 * instance of this element.
 */
@NodesplusModElements.ModElement.Tag
public class JungleWoodNodePlayerStartsToDestroyProcedure extends NodesplusModElements.ModElement {
	/**
	 * Passes the shared NodesplusModElements instance and the value 21 to the ModElement base
	 * constructor.
	 */
	public JungleWoodNodePlayerStartsToDestroyProcedure(NodesplusModElements instance) {
		super(instance, 21);
	}

	/**
	 * Expects the map to hold "entity", "x", "y", "z" and "world". The checks run in that order,
	 * and the first missing key prints one stderr line and returns before the world is touched, so
	 * several missing keys produce only one message.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure JungleWoodNodePlayerStartsToDestroy!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure JungleWoodNodePlayerStartsToDestroy!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure JungleWoodNodePlayerStartsToDestroy!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure JungleWoodNodePlayerStartsToDestroy!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure JungleWoodNodePlayerStartsToDestroy!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each coordinate may arrive boxed as Integer or Double: Integer 5 becomes 5.0. Any other
		// boxed type, such as Float or Long, fails the Double cast with a ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// Stays 0 unless one of the level branches below overwrites it with that level's roll.
		double randomNumber = 0;
		// Each alternative re-fetches the stack: func_184614_ca() for a LivingEntity, otherwise
		// ItemStack.field_190927_a. Its func_77973_b() is compared by reference with that of a
		// fresh one-item stack of each of five Items constants, and the last alternative reads
		// "itemAxe" through func_74767_n. The whole test is skipped unless field_72995_K is false.
		if ((((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(Items.field_151053_p, (int) (1)).func_77973_b())
				|| ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_77973_b() == new ItemStack(Items.field_151049_t, (int) (1)).func_77973_b())
						|| ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
								.func_77973_b() == new ItemStack(Items.field_151036_c, (int) (1)).func_77973_b())
								|| ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca()
										: ItemStack.field_190927_a).func_77973_b() == new ItemStack(Items.field_151006_E, (int) (1))
												.func_77973_b())
										|| ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca()
												: ItemStack.field_190927_a).func_77973_b() == new ItemStack(Items.field_151056_x, (int) (1))
														.func_77973_b())
												|| ((entity instanceof LivingEntity
														? ((LivingEntity) entity).func_184614_ca()
														: ItemStack.field_190927_a).func_196082_o().func_74767_n("itemAxe"))))))))
				&& !world.func_201672_e().field_72995_K) {
			// With no tile entity at the floored position the expression yields -1, which matches
			// no level. Otherwise the stored "nwtgnodesplusNodeLevel" value must equal 1 exactly
			// for this branch.
			if (((((TileEntity) world.func_175625_s(new BlockPos((int) x, (int) y, (int) z)) != null)
					? ((TileEntity) world.func_175625_s(new BlockPos((int) x, (int) y, (int) z)))
							.getTileData().func_74769_h("nwtgnodesplusNodeLevel")
					: -1)) == 1) {
				// Math.random()*6 lies in [0,6), so rounding gives 0 to 6, with 0 and 6 each half
				// as likely as the middle values. For example, 0.41*6 = 2.46 rounds to 2.
				randomNumber = (double) Math.round(Math.round(Math.random() * 6));
				if (!world.func_201672_e().field_72995_K) {
					// The sound plays before the block changes, at each coordinate plus 0.5 cast
					// to int. For x = 10.0 this gives 10, while x = -3.0 gives -2, because the
					// cast rounds toward zero.
					world.func_184133_a(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)), (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("block.wood.break")), SoundCategory.NEUTRAL, (float) 1, (float) 0.8);
				} else {
					world.func_201672_e()
							.func_184134_a(x + 0.5, y + 0.5, z + 0.5,
									(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("block.wood.break")),
									SoundCategory.NEUTRAL, (float) 1, (float) 0.8, false);
				}
				// The block is replaced before any drop or wear roll, so every level-1 hit swaps
				// it, whatever outcome follows. func_176223_P supplies the starting state.
				BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
				BlockState _bs = HiddenJungleWoodNodeBlock.block.func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				// carry over matching properties from the current state
				for (java.util.Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					// Each old property is looked up by its func_177701_a name in the new block's
					// func_176194_O container. Its value is copied only when func_196959_b accepts
					// the result, so any other property keeps the starting state's value.
					IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_bs.func_196959_b(_property))
						_bs = _bs.func_206870_a((IProperty) _property, (Comparable) entry.getValue());
				}
				// The state is written once, after every property has been copied, with 3 passed
				// to func_180501_a.
				world.func_180501_a(_bp, _bs, 3);
				// Two independent Math.random() calls pick the outcome: 50% take this branch, 0.5
				// × 0.7 = 35% take the second item branch, and the remaining 15% take the wear
				// branch.
				if (Math.random() >= 0.5) {
					// Spawns randomNumber single-item entities at the block centre; a roll of
					// 0 spawns none.
					for (int index0 = 0; index0 < (int) (randomNumber); index0++) {
						if (!world.func_201672_e().field_72995_K) {
							// Each entity holds one item at the block centre and gets 10 through
							// func_174867_a before func_217376_c adds it. A roll of 4 therefore
							// adds four separate entities.
							ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5,
									new ItemStack(Blocks.field_196620_N, (int) (1)));
							entityToSpawn.func_174867_a((int) 10);
							world.func_217376_c(entityToSpawn);
						}
					}
				} else if (Math.random() >= 0.3) {
					// Same loop as above, but with the Items.field_151055_y stack. A roll of 0
					// again spawns nothing.
					for (int index1 = 0; index1 < (int) (randomNumber); index1++) {
						if (!world.func_201672_e().field_72995_K) {
							ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5,
									new ItemStack(Items.field_151055_y, (int) (1)));
							entityToSpawn.func_174867_a((int) 10);
							world.func_217376_c(entityToSpawn);
						}
					}
				} else {
					// The amount passed is the roll minus one, never below 0, so it ranges from 0
					// to 5 at level 1.
					ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca()
							: ItemStack.field_190927_a;
					// func_96631_a gets a fresh Random and null on each call. When it returns
					// true, func_190918_g(1) and then func_196085_b(0) run on the same stack.
					if (_ist.func_96631_a((int) Math.max(0, randomNumber - 1), new Random(), null)) {
						_ist.func_190918_g(1);
						_ist.func_196085_b(0);
					}
				}
				// This call with amount 1 runs on every level-1 hit, after whichever outcome was
				// chosen. In the 15% branch the stack therefore goes through func_96631_a twice; a
				// roll of 4 passes 3 and then 1.
				ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca()
						: ItemStack.field_190927_a;
				if (_ist.func_96631_a((int) 1, new Random(), null)) {
					_ist.func_190918_g(1);
					_ist.func_196085_b(0);
				}
				// The "entity.item.break" sound plays at the entity's position whenever
				// its stack is empty after the calls above, that is when the tool broke.
				if (((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca()
						: ItemStack.field_190927_a).func_190926_b()))) {
					if (!world.func_201672_e().field_72995_K) {
						// The sound is placed at the entity's coordinates cast to int, not at the
						// block.
						world.func_184133_a(null, new BlockPos((int) (entity.func_226277_ct_()), (int) (entity.func_226278_cu_()),
								(int) (entity.func_226281_cx_())), (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.item.break")),
								SoundCategory.NEUTRAL, (float) 1, (float) 0.9);
					} else {
						world.func_201672_e().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
								(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.item.break")),
								SoundCategory.NEUTRAL, (float) 1, (float) 0.9, false);
					}
				}
			} else {
				// Reached only when the level is not 1. The tile entity is looked up again, and a
				// missing one still yields -1, so this and the later level checks all fail.
				if (((((TileEntity) world.func_175625_s(new BlockPos((int) x, (int) y, (int) z)) != null)
						? ((TileEntity) world.func_175625_s(new BlockPos((int) x, (int) y, (int) z)))
								.getTileData().func_74769_h("nwtgnodesplusNodeLevel")
						: -1)) == 2) {
					// Math.random()*12 rounds to 0 to 12; for example, 0.75*12 = 9. The steps
					// below follow level 1 with this larger count.
					randomNumber = (double) Math.round(Math.round(Math.random() * 12));
					if (!world.func_201672_e().field_72995_K) {
						world.func_184133_a(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
								(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("block.wood.break")),
								SoundCategory.NEUTRAL, (float) 1, (float) 0.8);
					} else {
						world.func_201672_e()
								.func_184134_a(x + 0.5, y + 0.5, z + 0.5,
										(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("block.wood.break")),
										SoundCategory.NEUTRAL, (float) 1, (float) 0.8, false);
					}
					// As at level 1, the swap happens before the outcome roll, and same-named
					// property values carry over.
					BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
					BlockState _bs = HiddenJungleWoodNodeBlock.block.func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					// carry over matching properties from the current state
					for (java.util.Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						IProperty _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_bs.func_196959_b(_property))
							_bs = _bs.func_206870_a((IProperty) _property, (Comparable) entry.getValue());
					}
					world.func_180501_a(_bp, _bs, 3);
					// The same 50% / 35% / 15% split as level 1 applies, so a roll of 9 spawns
					// nine entities in either item branch.
					if (Math.random() >= 0.5) {
						for (int index2 = 0; index2 < (int) (randomNumber); index2++) {
							if (!world.func_201672_e().field_72995_K) {
								ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5,
										new ItemStack(Blocks.field_196620_N, (int) (1)));
								entityToSpawn.func_174867_a((int) 10);
								world.func_217376_c(entityToSpawn);
							}
						}
					} else if (Math.random() >= 0.3) {
						for (int index3 = 0; index3 < (int) (randomNumber); index3++) {
							if (!world.func_201672_e().field_72995_K) {
								ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5,
										new ItemStack(Items.field_151055_y, (int) (1)));
								entityToSpawn.func_174867_a((int) 10);
								world.func_217376_c(entityToSpawn);
							}
						}
					} else {
						ItemStack _ist = (entity instanceof LivingEntity)
								? ((LivingEntity) entity).func_184614_ca()
								: ItemStack.field_190927_a;
						// A roll of 0 or 1 passes 0 here, and a roll of 12 passes 11.
						if (_ist.func_96631_a((int) Math.max(0, randomNumber - 1), new Random(), null)) {
							_ist.func_190918_g(1);
							_ist.func_196085_b(0);
						}
					}
					ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca()
							: ItemStack.field_190927_a;
					// Runs on every level-2 hit, after the chosen outcome, so the wear branch adds
					// to this single unit.
					if (_ist.func_96631_a((int) 1, new Random(), null)) {
						_ist.func_190918_g(1);
						_ist.func_196085_b(0);
					}
					// The check reads the stack again after both func_96631_a calls, so it sees
					// their combined effect.
					if (((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca()
							: ItemStack.field_190927_a).func_190926_b()))) {
						if (!world.func_201672_e().field_72995_K) {
							world.func_184133_a(null, new BlockPos((int) (entity.func_226277_ct_()),
									(int) (entity.func_226278_cu_()), (int) (entity.func_226281_cx_())),
									(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundCategory.NEUTRAL, (float) 1, (float) 0.9);
						} else {
							world.func_201672_e().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
									(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundCategory.NEUTRAL, (float) 1, (float) 0.9, false);
						}
					}
				} else {
					// Level 3 is tested only after levels 1 and 2 fail, reading the tile entity
					// once more.
					if (((((TileEntity) world.func_175625_s(new BlockPos((int) x, (int) y, (int) z)) != null)
							? ((TileEntity) world.func_175625_s(new BlockPos((int) x, (int) y, (int) z)))
									.getTileData().func_74769_h("nwtgnodesplusNodeLevel")
							: -1)) == 3) {
						// Math.random()*18 rounds to 0 to 18; for example, 0.5*18 = 9. The maximum
						// is six times the level here and at every level.
						randomNumber = (double) Math.round(Math.round(Math.random() * 18));
						if (!world.func_201672_e().field_72995_K) {
							world.func_184133_a(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
									(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("block.wood.break")),
									SoundCategory.NEUTRAL, (float) 1, (float) 0.8);
						} else {
							world.func_201672_e()
									.func_184134_a(x + 0.5, y + 0.5, z + 0.5,
											(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("block.wood.break")),
											SoundCategory.NEUTRAL, (float) 1, (float) 0.8, false);
						}
						// The new state is built from func_176223_P and the copied properties
						// before anything drops.
						BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
						BlockState _bs = HiddenJungleWoodNodeBlock.block.func_176223_P();
						BlockState _bso = world.func_180495_p(_bp);
						// carry over matching properties from the current state
						for (java.util.Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
							IProperty _property = _bs.func_177230_c().func_176194_O()
									.func_185920_a(entry.getKey().func_177701_a());
							if (_bs.func_196959_b(_property))
								_bs = _bs.func_206870_a((IProperty) _property, (Comparable) entry.getValue());
						}
						// The write happens on every level-3 hit, before drops or wear.
						world.func_180501_a(_bp, _bs, 3);
						if (Math.random() >= 0.5) {
							// Up to 18 single-item entities can spawn here, one per loop pass.
							for (int index4 = 0; index4 < (int) (randomNumber); index4++) {
								if (!world.func_201672_e().field_72995_K) {
									ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5,
											new ItemStack(Blocks.field_196620_N, (int) (1)));
									entityToSpawn.func_174867_a((int) 10);
									world.func_217376_c(entityToSpawn);
								}
							}
						} else if (Math.random() >= 0.3) {
							for (int index5 = 0; index5 < (int) (randomNumber); index5++) {
								if (!world.func_201672_e().field_72995_K) {
									ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5, z + 0.5,
											new ItemStack(Items.field_151055_y, (int) (1)));
									entityToSpawn.func_174867_a((int) 10);
									world.func_217376_c(entityToSpawn);
								}
							}
						} else {
							ItemStack _ist = (entity instanceof LivingEntity)
									? ((LivingEntity) entity).func_184614_ca()
									: ItemStack.field_190927_a;
							// A roll of 18 passes 17, and rolls of 0 or 1 pass 0.
							if (_ist.func_96631_a((int) Math.max(0, randomNumber - 1), new Random(), null)) {
								_ist.func_190918_g(1);
								_ist.func_196085_b(0);
							}
						}
						ItemStack _ist = (entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca()
								: ItemStack.field_190927_a;
						// This unit is applied even when the preceding branch spawned items.
						if (_ist.func_96631_a((int) 1, new Random(), null)) {
							_ist.func_190918_g(1);
							_ist.func_196085_b(0);
						}
						// The sound follows only when func_190926_b() reports true for the freshly
						// fetched stack.
						if (((((entity instanceof LivingEntity)
								? ((LivingEntity) entity).func_184614_ca()
								: ItemStack.field_190927_a).func_190926_b()))) {
							if (!world.func_201672_e().field_72995_K) {
								world.func_184133_a(null,
										new BlockPos((int) (entity.func_226277_ct_()), (int) (entity.func_226278_cu_()),
												(int) (entity.func_226281_cx_())),
										(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundCategory.NEUTRAL, (float) 1, (float) 0.9);
							} else {
								world.func_201672_e().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
										(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundCategory.NEUTRAL, (float) 1, (float) 0.9, false);
							}
						}
					} else {
						// Last level test. Any other value, including -1 from a missing tile
						// entity, ends the call with no sound, block change, drop or wear.
						if (((((TileEntity) world.func_175625_s(new BlockPos((int) x, (int) y, (int) z)) != null)
								? ((TileEntity) world.func_175625_s(new BlockPos((int) x, (int) y, (int) z)))
										.getTileData().func_74769_h("nwtgnodesplusNodeLevel")
								: -1)) == 4) {
							// Math.random()*24 rounds to 0 to 24; for example, 0.99*24 = 23.76
							// rounds to 24.
							randomNumber = (double) Math.round(Math.round(Math.random() * 24));
							if (!world.func_201672_e().field_72995_K) {
								world.func_184133_a(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
										(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("block.wood.break")),
										SoundCategory.NEUTRAL, (float) 1, (float) 0.8);
							} else {
								world.func_201672_e()
										.func_184134_a(x + 0.5, y + 0.5, z + 0.5,
												(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
														.getValue(new ResourceLocation("block.wood.break")),
												SoundCategory.NEUTRAL, (float) 1, (float) 0.8, false);
							}
							// As at the other levels, the block becomes HiddenJungleWoodNodeBlock
							// before the outcome roll.
							BlockPos _bp = new BlockPos((int) x, (int) y, (int) z);
							BlockState _bs = HiddenJungleWoodNodeBlock.block.func_176223_P();
							BlockState _bso = world.func_180495_p(_bp);
							// carry over matching properties from the current state
							for (java.util.Map.Entry<IProperty<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
								IProperty _property = _bs.func_177230_c().func_176194_O()
										.func_185920_a(entry.getKey().func_177701_a());
								if (_bs.func_196959_b(_property))
									_bs = _bs.func_206870_a((IProperty) _property, (Comparable) entry.getValue());
							}
							// The flag value 3 and the single write match the lower levels.
							world.func_180501_a(_bp, _bs, 3);
							if (Math.random() >= 0.5) {
								// Up to 24 entities can spawn, each holding one item at the block
								// centre.
								for (int index6 = 0; index6 < (int) (randomNumber); index6++) {
									if (!world.func_201672_e().field_72995_K) {
										ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5,
												z + 0.5, new ItemStack(Blocks.field_196620_N, (int) (1)));
										entityToSpawn.func_174867_a((int) 10);
										world.func_217376_c(entityToSpawn);
									}
								}
							} else if (Math.random() >= 0.3) {
								for (int index7 = 0; index7 < (int) (randomNumber); index7++) {
									if (!world.func_201672_e().field_72995_K) {
										ItemEntity entityToSpawn = new ItemEntity(world.func_201672_e(), x + 0.5, y + 0.5,
												z + 0.5, new ItemStack(Items.field_151055_y, (int) (1)));
										entityToSpawn.func_174867_a((int) 10);
										world.func_217376_c(entityToSpawn);
									}
								}
							} else {
								ItemStack _ist = (entity instanceof LivingEntity)
										? ((LivingEntity) entity).func_184614_ca()
										: ItemStack.field_190927_a;
								// A roll of 24 passes 23 here, the largest amount any level sends
								// to func_96631_a.
								if (_ist.func_96631_a((int) Math.max(0, randomNumber - 1), new Random(), null)) {
									_ist.func_190918_g(1);
									_ist.func_196085_b(0);
								}
							}
							ItemStack _ist = (entity instanceof LivingEntity)
									? ((LivingEntity) entity).func_184614_ca()
									: ItemStack.field_190927_a;
							// Applied on every level-4 hit after the outcome, as at the other
							// levels.
							if (_ist.func_96631_a((int) 1, new Random(), null)) {
								_ist.func_190918_g(1);
								_ist.func_196085_b(0);
							}
							// The stack is fetched afresh, so a non-living entity's
							// ItemStack.field_190927_a also goes through this test.
							if (((((entity instanceof LivingEntity)
									? ((LivingEntity) entity).func_184614_ca()
									: ItemStack.field_190927_a).func_190926_b()))) {
								if (!world.func_201672_e().field_72995_K) {
									world.func_184133_a(null,
											new BlockPos((int) (entity.func_226277_ct_()), (int) (entity.func_226278_cu_()),
													(int) (entity.func_226281_cx_())),
											(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("entity.item.break")),
											SoundCategory.NEUTRAL, (float) 1, (float) 0.9);
								} else {
									world.func_201672_e().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
											(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
													.getValue(new ResourceLocation("entity.item.break")),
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
