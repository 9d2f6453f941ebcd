package net.rensavo.nodesplus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class FullMoonDangerScriptProcedure {
	/**
	 * Rolls one chance event at (x, y, z) for entity. It may play a sound and then spawn a group
	 * of mobs, apply an effect to entity, or drop items. A null entity returns false before any
	 * roll is made.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		// random starts at 0, and every roll in this method is guarded by !world.m_5776_(). When
		// world.m_5776_() is true, random stays 0 through every check. The gate passes, the method
		// returns true, and each nested chain takes its first arm.
		double random = 0;
		boolean normalDrop = false;
		if (!world.m_5776_()) {
			random = Math.random();
		}
		// Gate: only a value in [0, 0.25], about one call in four, does anything and returns true;
		// every other call returns false. Under the gate the split is mobs 0.18, effects 0.18 and
		// items 0.64. Per call that comes to roughly 4.5%, 4.5% and 16%.
		if (random >= 0 && random <= 0.25) {
			if (!world.m_5776_()) {
				// The "ambient.cave" sound, at volume 1 and pitch 1.2, comes before the
				// mobs/effects/items roll. It therefore plays for every call that passes the gate,
				// whichever outcome follows.
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundSource.BLOCKS, 1, 1.2f);
					else
						_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundSource.BLOCKS, 1, 1.2f, false);
				}
				// Re-roll so the mobs/effects/items split below reads a fresh value in [0, 1).
				// Without it the value would still lie in [0, 0.25] from the gate. The item arm
				// past 0.36 could then never be reached, and the effect arm would cover only 0.18
				// to 0.25.
				random = Math.random();
			}
			// Mob branch. Eight arms, each 0.125 wide, so each mob group has a 1 in 8 chance here.
			// Evoker and Ravager spawn a single mob at (x, y, z). Every other group spawns four
			// mobs, one block off along +x, -x, -z and +z, with none at the centre.
			if (random >= 0 && random <= 0.18) {
				if (!world.m_5776_()) {
					random = Math.random();
				}
				if (random >= 0 && random <= 0.125) {
					// Spawns happen only when world is a ServerLevel; on any other LevelAccessor
					// this arm does nothing.
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Evoker(EntityType.f_20568_, _level);
						// Each mob gets its own random yaw in [0, 360) degrees and a pitch of 0.
						entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						// m_6518_ runs on the new entity before m_7967_ is called with it; keep
						// that order when adding a mob type.
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
				} else if (random > 0.125 && random <= 0.25) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Husk(EntityType.f_20458_, _level);
						entityToSpawn.m_7678_(x + 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Husk(EntityType.f_20458_, _level);
						entityToSpawn.m_7678_(x - 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Husk(EntityType.f_20458_, _level);
						entityToSpawn.m_7678_(x, y, z - 1, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Husk(EntityType.f_20458_, _level);
						entityToSpawn.m_7678_(x, y, z + 1, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
				} else if (random > 0.25 && random <= 0.375) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Pillager(EntityType.f_20513_, _level);
						entityToSpawn.m_7678_(x + 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Pillager(EntityType.f_20513_, _level);
						entityToSpawn.m_7678_(x - 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Pillager(EntityType.f_20513_, _level);
						entityToSpawn.m_7678_(x, y, z - 1, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Pillager(EntityType.f_20513_, _level);
						entityToSpawn.m_7678_(x, y, z + 1, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
				} else if (random > 0.375 && random <= 0.5) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new PiglinBrute(EntityType.f_20512_, _level);
						entityToSpawn.m_7678_(x + 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new PiglinBrute(EntityType.f_20512_, _level);
						entityToSpawn.m_7678_(x - 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new PiglinBrute(EntityType.f_20512_, _level);
						entityToSpawn.m_7678_(x, y, z - 1, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new PiglinBrute(EntityType.f_20512_, _level);
						entityToSpawn.m_7678_(x, y, z + 1, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
				} else if (random > 0.5 && random <= 0.625) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Ravager(EntityType.f_20518_, _level);
						entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
				} else if (random > 0.625 && random <= 0.75) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Skeleton(EntityType.f_20524_, _level);
						entityToSpawn.m_7678_(x + 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Skeleton(EntityType.f_20524_, _level);
						entityToSpawn.m_7678_(x - 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Skeleton(EntityType.f_20524_, _level);
						entityToSpawn.m_7678_(x, y, z - 1, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Skeleton(EntityType.f_20524_, _level);
						entityToSpawn.m_7678_(x, y, z + 1, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
				} else if (random > 0.75 && random <= 0.875) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Stray(EntityType.f_20481_, _level);
						entityToSpawn.m_7678_(x + 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Stray(EntityType.f_20481_, _level);
						entityToSpawn.m_7678_(x - 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Stray(EntityType.f_20481_, _level);
						entityToSpawn.m_7678_(x, y, z - 1, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = new Stray(EntityType.f_20481_, _level);
						entityToSpawn.m_7678_(x, y, z + 1, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
				} else if (random > 0.875 && random <= 1) {
					// One re-roll per position, so each of the four spots is decided on its own. A
					// value of 0.33 or less gives a ZombieVillager, anything else a Zombie. All
					// four come up ZombieVillager about 0.33^4 ≈ 1.2% of the time.
					if (!world.m_5776_()) {
						random = Math.random();
					}
					if (random >= 0 && random <= 0.33) {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = new ZombieVillager(EntityType.f_20530_, _level);
							entityToSpawn.m_7678_(x + 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof Mob _mobToSpawn)
								_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
							world.m_7967_(entityToSpawn);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = new Zombie(EntityType.f_20501_, _level);
							entityToSpawn.m_7678_(x + 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof Mob _mobToSpawn)
								_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
							world.m_7967_(entityToSpawn);
						}
					}
					if (!world.m_5776_()) {
						random = Math.random();
					}
					if (random >= 0 && random <= 0.33) {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = new ZombieVillager(EntityType.f_20530_, _level);
							entityToSpawn.m_7678_(x - 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof Mob _mobToSpawn)
								_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
							world.m_7967_(entityToSpawn);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = new Zombie(EntityType.f_20501_, _level);
							entityToSpawn.m_7678_(x - 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof Mob _mobToSpawn)
								_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
							world.m_7967_(entityToSpawn);
						}
					}
					if (!world.m_5776_()) {
						random = Math.random();
					}
					if (random >= 0 && random <= 0.33) {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = new ZombieVillager(EntityType.f_20530_, _level);
							entityToSpawn.m_7678_(x, y, z - 1, world.m_5822_().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof Mob _mobToSpawn)
								_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
							world.m_7967_(entityToSpawn);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = new Zombie(EntityType.f_20501_, _level);
							entityToSpawn.m_7678_(x, y, z - 1, world.m_5822_().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof Mob _mobToSpawn)
								_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
							world.m_7967_(entityToSpawn);
						}
					}
					if (!world.m_5776_()) {
						random = Math.random();
					}
					if (random >= 0 && random <= 0.33) {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = new ZombieVillager(EntityType.f_20530_, _level);
							entityToSpawn.m_7678_(x, y, z + 1, world.m_5822_().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof Mob _mobToSpawn)
								_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
							world.m_7967_(entityToSpawn);
						}
					} else {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = new Zombie(EntityType.f_20501_, _level);
							entityToSpawn.m_7678_(x, y, z + 1, world.m_5822_().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof Mob _mobToSpawn)
								_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
							world.m_7967_(entityToSpawn);
						}
					}
				}
			} else if (random > 0.18 && random <= 0.36) {
				// Effect branch: four equal quarters of a fresh roll. Only entity receives the
				// effect, and only when it is a LivingEntity. Otherwise nothing happens here, but
				// the method still returns true.
				if (!world.m_5776_()) {
					random = Math.random();
				}
				if (random >= 0 && random <= 0.25) {
					// Amplifier 1 is level II. The first two effects last 600 ticks (30 s at 20
					// ticks per second) and the last two last 1200 ticks (60 s). Both trailing
					// flags, ambient and visible, are set to true.
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 600, 1, (true), (true)));
				} else if (random > 0.25 && random <= 0.5) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600, 1, (true), (true)));
				} else if (random > 0.5 && random <= 0.75) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 1, (true), (true)));
				} else if (random > 0.75 && random <= 1) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 1200, 1, (true), (true)));
				}
			} else if (random > 0.36 && random <= 1) {
				// Item branch. A fresh roll picks one of four item kinds by quarter; a further
				// roll inside each arm picks the count.
				if (!world.m_5776_()) {
					random = Math.random();
				}
				if (random >= 0 && random <= 0.25) {
					if (!world.m_5776_()) {
						random = Math.random();
					}
					// Count roll: 1 item up to 0.33, 2 up to 0.66, 3 above that. The odds are
					// roughly 33%, 33% and 34%, since Math.random() never reaches 1.
					if (random >= 0 && random <= 0.33) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							// Drops land at x + 0.5, y + 0.5, z + 0.5, the block centre when x, y
							// and z are whole block coordinates. Each drop is its own ItemEntity
							// holding a stack of 1. A count of 3 therefore makes three separate
							// entities rather than one stack of 3.
							ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42484_, (int) (1)));
							entityToSpawn.m_32010_(10);
							_level.m_7967_(entityToSpawn);
						}
					} else if (random > 0.33 && random <= 0.66) {
						for (int index0 = 0; index0 < (int) (2); index0++) {
							if (world instanceof Level _level && !_level.m_5776_()) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42484_, (int) (1)));
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					} else if (random > 0.66 && random <= 1) {
						for (int index1 = 0; index1 < (int) (3); index1++) {
							if (world instanceof Level _level && !_level.m_5776_()) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42484_, (int) (1)));
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					}
				} else if (random > 0.25 && random <= 0.5) {
					if (!world.m_5776_()) {
						random = Math.random();
					}
					if (random >= 0 && random <= 0.33) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42398_, (int) (1)));
							entityToSpawn.m_32010_(10);
							_level.m_7967_(entityToSpawn);
						}
					} else if (random > 0.33 && random <= 0.66) {
						for (int index2 = 0; index2 < (int) (2); index2++) {
							if (world instanceof Level _level && !_level.m_5776_()) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42398_, (int) (1)));
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					} else if (random > 0.66 && random <= 1) {
						for (int index3 = 0; index3 < (int) (3); index3++) {
							if (world instanceof Level _level && !_level.m_5776_()) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42398_, (int) (1)));
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					}
				} else if (random > 0.5 && random <= 0.75) {
					if (!world.m_5776_()) {
						random = Math.random();
					}
					if (random >= 0 && random <= 0.33) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42461_, (int) (1)));
							entityToSpawn.m_32010_(10);
							_level.m_7967_(entityToSpawn);
						}
					} else if (random > 0.33 && random <= 0.66) {
						for (int index4 = 0; index4 < (int) (2); index4++) {
							if (world instanceof Level _level && !_level.m_5776_()) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42461_, (int) (1)));
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					} else if (random > 0.66 && random <= 1) {
						for (int index5 = 0; index5 < (int) (3); index5++) {
							if (world instanceof Level _level && !_level.m_5776_()) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42461_, (int) (1)));
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					}
				} else if (random > 0.75 && random <= 1) {
					if (!world.m_5776_()) {
						random = Math.random();
					}
					if (random >= 0 && random <= 0.33) {
						if (world instanceof Level _level && !_level.m_5776_()) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42500_, (int) (1)));
							entityToSpawn.m_32010_(10);
							_level.m_7967_(entityToSpawn);
						}
					} else if (random > 0.33 && random <= 0.66) {
						for (int index6 = 0; index6 < (int) (2); index6++) {
							if (world instanceof Level _level && !_level.m_5776_()) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42500_, (int) (1)));
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					} else if (random > 0.66 && random <= 1) {
						for (int index7 = 0; index7 < (int) (3); index7++) {
							if (world instanceof Level _level && !_level.m_5776_()) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x + 0.5, y + 0.5, z + 0.5, new ItemStack(Items.f_42500_, (int) (1)));
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					}
				}
			}
			// True means only that the gate roll passed. It stays true when nothing was spawned or
			// applied, for example when world is not a ServerLevel or entity is not a
			// LivingEntity.
			return true;
		} else {
			return false;
		}
	}
}
