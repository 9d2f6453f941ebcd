/*
 * Checks what a harvest can bring at night on a full-moon day. harvest places a fresh oak node for
 * each click, right-clicks it with a new player and sorts the click by whether the cursed sound
 * played. danger then checks that a dangerous click gave exactly one outcome, named one mob, four
 * mobs, effect or junk. Each test points the game directory at a temporary folder and writes
 * configs of 2 items and 5 ticks before it builds the server. It then sets the day time to choose
 * the moon.
 */
package net.rensavo.nodesplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

class FullMoonTest {
	private static final Set<String> JUNK = Set.of("rotten_flesh", "bone", "string", "stick", "dead_bush");

	@TempDir
	Path gameDir;

	@BeforeAll
	static void load() {
		ModLoader.load(Dist.DEDICATED_SERVER);
	}

	/** Harvests an oak node holding 2 logs this many times and sorts out what each click brought. */
	private static List<String> harvest(ServerLevel level, int clicks) {
		List<String> outcomes = new ArrayList<>();
		for (int i = 0; i < clicks; i++) {
			// Nodes stand 5 blocks apart on x, so each node and the ring of mobs around it keep
			// clear of the previous click's.
			BlockPos pos = new BlockPos(i * 5, 64, 0);
			level.m_7731_(pos, Nodes.block("oak_wood_node").m_49966_(), 3);
			Player player = new Player(level);
			// Entities and sounds are cleared for each click, so droppedItems and the sound list
			// see only this click.
			level.getEntities().clear();
			level.getPlayedSounds().clear();
			Nodes.rightClick(level, pos, player);
			// Whatever the outcome, the click leaves the hidden block at the spot.
			assertEquals(Nodes.block("hidden_oak_wood_node"), level.m_8055_(pos).m_60734_());
			List<String> sounds = level.getPlayedSounds().stream().map(s -> s.sound().getRegistryName().toString()).toList();
			// A click without the cursed sound must be a plain harvest of the 2 configured logs.
			if (!sounds.contains("nodes_plus:cursed_node")) {
				assertEquals(List.of("oak_log", "oak_log"), Nodes.droppedItems(level));
				outcomes.add("harvest");
				continue;
			}
			// The first sound played is centred on the node's x.
			assertEquals(pos.m_123341_() + 0.5, level.getPlayedSounds().get(0).x());
			outcomes.add(danger(level, pos, player));
		}
		return outcomes;
	}

	/** Checks that a dangerous click brought exactly one of the outcomes, and names it. */
	private static String danger(ServerLevel level, BlockPos pos, Player player) {
		List<Entity> mobs = level.getEntities().stream().filter(e -> e instanceof Mob).toList();
		List<MobEffectInstance> effects = player.m_21220_();
		List<String> items = Nodes.droppedItems(level);
		// No outcome may include the logs the node held.
		assertTrue(items.stream().noneMatch(i -> i.equals("oak_log")), "a dangerous click drops no harvest");
		// The mob outcome excludes both effects and dropped items.
		if (!mobs.isEmpty()) {
			assertTrue(effects.isEmpty() && items.isEmpty());
			// Each mob's spawn type must be MOB_SUMMONED; the message says it was finalized before
			// it was added.
			for (Entity mob : mobs)
				assertEquals(MobSpawnType.MOB_SUMMONED, ((Mob) mob).getSpawnType(), "finalized before it was added");
			if (mobs.size() == 1) {
				assertTrue(mobs.get(0) instanceof Evoker || mobs.get(0) instanceof Ravager);
				assertEquals(pos, mobs.get(0).m_142538_());
				return "one mob";
			}
			// Otherwise there must be exactly four mobs, one on each horizontal neighbour of the
			// node.
			assertEquals(4, mobs.size());
			Set<BlockPos> ring = new HashSet<>();
			for (Entity mob : mobs)
				ring.add(mob.m_142538_());
			assertEquals(Set.of(pos.m_142082_(1, 0, 0), pos.m_142082_(-1, 0, 0), pos.m_142082_(0, 0, 1), pos.m_142082_(0, 0, -1)), ring);
			boolean zombies = mobs.stream().allMatch(m -> m.getClass() == Zombie.class || m.getClass().getSimpleName().equals("ZombieVillager"));
			// Four mobs may mix Zombie and ZombieVillager; any other group of four must share a
			// single class.
			assertTrue(zombies || mobs.stream().map(Object::getClass).distinct().count() == 1);
			return "four mobs";
		}
		if (!effects.isEmpty()) {
			assertEquals(1, effects.size());
			assertTrue(Set.of(MobEffects.f_19597_, MobEffects.f_19599_, MobEffects.f_19610_, MobEffects.f_19614_).contains(effects.get(0).m_19544_()));
			assertTrue(items.isEmpty());
			return "effect";
		}
		// The junk outcome is one item from JUNK, with no other kind of entity in the level.
		assertEquals(1, items.size());
		assertTrue(JUNK.contains(items.get(0)), items.get(0));
		assertTrue(level.getEntities().stream().allMatch(e -> e instanceof ItemEntity));
		return "junk";
	}

	@Test
	void aboutOneFullMoonHarvestInFourBringsDanger() throws Exception {
		Nodes.useGameDir(gameDir);
		Nodes.writeConfig(gameDir, 2, 5);
		ServerLevel level = new MinecraftServer().m_129783_();
		// Day 8, 14000 ticks into the day. The other test expects no danger on day 9 or day 0 at
		// the same time of day.
		level.m_8615_(8 * 24000 + 14000);
		List<String> outcomes = harvest(level, 600);
		long dangers = outcomes.stream().filter(o -> !o.equals("harvest")).count();
		// About one click in four over 600 clicks gives roughly 150 dangers; the range of 91 to
		// 209 leaves room for chance.
		assertTrue(dangers > 90 && dangers < 210, dangers + " dangers in 600");
		// Every outcome must turn up at least once in the 600 clicks.
		assertEquals(Set.of("harvest", "one mob", "four mobs", "effect", "junk"), new HashSet<>(outcomes));
	}

	@Test
	void noDangerUnlessTheMoonIsFull() throws Exception {
		Nodes.useGameDir(gameDir);
		Nodes.writeConfig(gameDir, 2, 5);
		ServerLevel level = new MinecraftServer().m_129783_();
		level.m_8615_(9 * 24000 + 14000);
		assertEquals(Set.of("harvest"), new HashSet<>(harvest(level, 100)));
		level.m_8615_(14000);
		assertEquals(Set.of("harvest"), new HashSet<>(harvest(level, 100)));
	}
}
