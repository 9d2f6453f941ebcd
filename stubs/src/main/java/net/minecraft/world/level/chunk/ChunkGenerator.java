// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.chunk;

import java.util.List;
import java.util.Random;
import java.util.SplittableRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** The decoration part of world generation. */
public class ChunkGenerator {
	/**
	 * Runs each feature of the biome at the chunk's corner once, step by step, with the chunk's
	 * minimum corner (chunkX * 16, 0, chunkZ * 16) as origin and one Random for the chunk, seeded
	 * from the seed and the chunk coordinates. Returns how many features placed something.
	 */
	public static int placeFeatures(WorldGenLevel level, int chunkX, int chunkZ, long seed) {
		BlockPos origin = new BlockPos(chunkX * 16, 0, chunkZ * 16);
		Random random = new Random(new SplittableRandom(seed ^ ((long) chunkX << 32 | (chunkZ & 0xFFFFFFFFL))).nextLong());
		int placed = 0;
		for (List<ConfiguredFeature<?, ?>> step : level.m_46857_(origin).getFeatures().values())
			for (ConfiguredFeature<?, ?> feature : step)
				if (feature.place(level, random, origin))
					placed++;
		return placed;
	}
}
