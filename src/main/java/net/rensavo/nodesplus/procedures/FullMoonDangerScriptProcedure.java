/*
 * Rolls a chain of random values at a block position. On roughly one call in four it plays a sound
 * there and then does one of three things: it summons a group of hostile mobs, applies one of four
 * effects to the given entity, or runs a loot command at the block. A single local, random, is
 * reused for every roll. Each tier draws a fresh Math.random() value only while world.m_5776_() is
 * false, then tests it against fixed inclusive bands. The result is true whenever the first value
 * of random is at most 0.25, and false for a null entity or a higher first value.
 */
package net.rensavo.nodesplus.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only the static execute method and keeps no state between calls.
 */
public class FullMoonDangerScriptProcedure {
	/**
	 * The x, y and z values are block coordinates used as the centre for sound, spawns and
	 * command, and entity only receives effects. Overall odds on a roll path: about 0.25 × 0.18 =
	 * 4.5% for mobs, 4.5% for an effect, and 0.25 × 0.64 = 16% for loot.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity aborts before any draw or sound, even though only the effect tier reads
		// entity.
		if (entity == null)
			return false;
		// Starts at 0 so that, when world.m_5776_() is true and no draw happens, every band test
		// sees 0. That value passes the first gate, skips the sound and falls into the lowest mob
		// band, which creates nothing unless world is a ServerLevel, yet the method still returns
		// true.
		double random = 0;
		if (!world.m_5776_())
			random = Math.random();
		// Math.random() lies in [0, 1), so this gate passes about 25% of the time, and an exact
		// 0.25 also passes because the bound is inclusive.
		if (random >= 0 && random <= 0.25) {
			if (!world.m_5776_()) {
				// The sound needs a Level. Any other LevelAccessor plays nothing, but the redraw
				// and the tiers below still run.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// The position adds 0.5 and casts to int, which truncates toward zero. So
						// x = 3.2 gives 3, but x = -3.2 gives -2.7 and then -2. The cursed_node
						// sound plays in the BLOCKS category at volume 1 and pitch 1.2, with null
						// as the first argument.
						_level.m_5594_(null, new BlockPos((int) (x + 0.5), (int) (y + 0.5), (int) (z + 0.5)),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("nodes_plus:cursed_node")), SoundSource.BLOCKS, 1, 1.2f);
					} else {
						_level.m_7785_(x + 0.5, y + 0.5, z + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("nodes_plus:cursed_node")), SoundSource.BLOCKS, 1, 1.2f, false);
					}
				}
				// Redraws so the tier choice is independent of the value that passed the gate.
				// Without it the tier test would only see values up to 0.25, and the loot tier
				// above 0.36 could never run.
				random = Math.random();
			}
			// Splits the new draw into three tiers: up to 0.18 summons mobs, above 0.18 up to 0.36
			// applies an effect, and above 0.36 runs the loot command, giving about 18%, 18% and
			// 64% of triggered calls.
			if (random >= 0 && random <= 0.18) {
				if (!world.m_5776_())
					random = Math.random();
				// Eight bands of width 0.125 pick the mob group with equal odds. Each upper bound
				// is inclusive, so exactly 0.125 selects the Evoker and exactly 0.25 selects the
				// Husks.
				if (random >= 0 && random <= 0.125) {
					if (world instanceof ServerLevel _level) {
						// A single Evoker goes on the block coordinates themselves, with no
						// offset, unlike the four-mob groups.
						Entity entityToSpawn = new Evoker(EntityType.f_20568_, _level);
						// Yaw is a random angle in [0, 360) from world.m_5822_(), and pitch is 0.
						entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						// m_6518_ runs only for Mob instances, with MOB_SUMMONED, the value
						// world.m_6436_ returns for the entity's position, and null for the last
						// two arguments.
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						// The entity is added only after it has been positioned and passed to
						// m_6518_, so it enters the world already placed.
						world.m_7967_(entityToSpawn);
					}
				} else if (random > 0.125 && random <= 0.25) {
					if (world instanceof ServerLevel _level) {
						// Each four-mob group follows one layout: one mob at x+1, x-1, z-1 and
						// z+1, all at height y. This forms a plus shape around the block and
						// leaves the centre empty.
						Entity entityToSpawn = new Husk(EntityType.f_20458_, _level);
						entityToSpawn.m_7678_(x + 1, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						world.m_7967_(entityToSpawn);
					}
					// Every spawn repeats the ServerLevel check, so on any other LevelAccessor
					// none of the four mobs are created.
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
						// The Ravager band, like the Evoker band, spawns one mob at the unshifted
						// coordinates.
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
					// The last band redraws once per position, so each of the four spots
					// independently gets a ZombieVillager for draws from 0 to 0.33 and a Zombie
					// otherwise. For example, draws of 0.1, 0.7, 0.2 and 0.9 give villager,
					// zombie, villager and zombie at x+1, x-1, z-1 and z+1.
					if (!world.m_5776_())
						random = Math.random();
					// Overwriting random here does not disturb the mob-band chain, because that
					// else-if chain has already chosen this branch and never rereads the value.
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
					// A fresh draw for the x-1 spot. Reusing the previous value would make all
					// four spots the same mob type.
					if (!world.m_5776_())
						random = Math.random();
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
					if (!world.m_5776_())
						random = Math.random();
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
					if (!world.m_5776_())
						random = Math.random();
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
				// Redraws so the effect choice is independent of the tier draw. That draw is
				// always between 0.18 and 0.36, so on its own it could only reach the first two
				// effect bands.
				if (!world.m_5776_())
					random = Math.random();
				// Four equal bands of 0.25 pick one effect. If entity is not a LivingEntity
				// nothing is applied, and the method still returns true.
				if (random >= 0 && random <= 0.25) {
					// The first two effects last 600 ticks and the last two 1200 ticks. All use
					// amplifier 1, and both boolean flags are true.
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 600, 1, true, true));
				} else if (random > 0.25 && random <= 0.5) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600, 1, true, true));
				} else if (random > 0.5 && random <= 0.75) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 1, true, true));
				} else if (random > 0.75 && random <= 1) {
					if (entity instanceof LivingEntity _entity)
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 1200, 1, true, true));
				}
			} else if (random > 0.36 && random <= 1) {
				if (!world.m_5776_()) {
					// The command source sits at the block centre (x+0.5, y+0.5, z+0.5), so the ~
					// ~ ~ in the loot command resolves there. It carries permission level 4,
					// rotation Vec2.f_82462_, an empty name and text, and a null entity. The
					// nodes_plus:blocks/junk_loot table is dropped as items at that point.
					if (world instanceof ServerLevel _worldserver)
						_worldserver.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x + 0.5, y + 0.5, z + 0.5), Vec2.f_82462_, _worldserver, 4, "", new TextComponent(""),
								_worldserver.m_142572_(), null).m_81324_(),
								("loot spawn ~ ~ ~ loot nodes_plus:blocks/junk_loot"));
				}
			}
			// Reached for every outcome of the triggered branch, including ones where nothing was
			// spawned or applied because of a failed type check.
			return true;
		}
		// Reached when the first draw is above 0.25, in which case no sound, mob, effect or
		// command happens.
		return false;
	}
}
