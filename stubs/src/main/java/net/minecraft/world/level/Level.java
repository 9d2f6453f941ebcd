// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;

/**
 * Block states by position (air where none was set), block entities made with their block, ticks,
 * entities, and a record of the sounds and particles played. Heights run from 0 to 255.
 */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.create(new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = ResourceKey.create(new ResourceLocation("the_nether"));
	public static final int MIN_Y = 0;
	public static final int MAX_Y = 255;

	private final ResourceKey<Level> dimension;
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final TickList<Block> blockTicks = new TickList<>();
	private final TickList<Fluid> fluidTicks = new TickList<>();
	private final List<Entity> entities = new ArrayList<>();
	private final List<PlayedSound> sounds = new ArrayList<>();
	private final List<AddedParticle> particles = new ArrayList<>();
	private final DimensionType dimensionType = new DimensionType();
	protected final Random random = new Random();
	private Function<BlockPos, Biome> biomes = pos -> Biome.PLAINS;
	protected long dayTime;

	protected Level(ResourceKey<Level> dimension, boolean clientSide) {
		this.dimension = dimension;
		this.clientSide = clientSide;
	}

	public record PlayedSound(double x, double y, double z, SoundEvent sound, SoundSource source) {
	}

	public record AddedParticle(ParticleOptions particle, double x, double y, double z) {
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public DimensionType m_6042_() {
		return dimensionType;
	}

	@Override
	public long m_8044_() {
		return dayTime;
	}

	public void m_8615_(long dayTime) {
		this.dayTime = dayTime;
	}

	@Override
	public Random m_5822_() {
		return random;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		// Always a fresh default instance whatever the position, unlike the game, where it depends
		// on how long the area has been lived in and on the moon.
		return new DifficultyInstance();
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * Sets the state; a new block drops the old block entity and gets its own. Off the client a
	 * changed state runs the new block's onPlace.
	 */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored here, so nothing is sent to neighbours or clients, unlike the
		// game, where the flags choose those updates.
		BlockState old = putState(pos, state);
		if (old.equals(state))
			return false;
		if (!clientSide)
			state.m_60734_().m_6807_(state, this, pos, old, false);
		return true;
	}

	/** Sets the state and the block entity without any onPlace, as world generation places blocks. */
	public BlockState putState(BlockPos pos, BlockState state) {
		BlockState old = m_8055_(pos);
		if (state.m_60734_() == Blocks.f_50016_)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (old.m_60734_() != state.m_60734_()) {
			blockEntities.remove(pos);
			if (state.m_60734_() instanceof EntityBlock entityBlock)
				blockEntities.put(pos, entityBlock.m_142194_(pos, state));
		}
		return old;
	}

	@Override
	public TickList<Block> m_6219_() {
		return blockTicks;
	}

	@Override
	public TickList<Fluid> m_6217_() {
		return fluidTicks;
	}

	/**
	 * Empty in this stub, unlike the game, which passes the change on to the neighbouring blocks.
	 */
	public void m_46672_(BlockPos pos, Block block) {
	}

	/**
	 * Empty here; the game sends the change to clients.
	 */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	@Override
	public boolean m_7967_(Entity entity) {
		entities.add(entity);
		return true;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Only the position, sound and source are kept; volume, pitch and the player are dropped
		// and nothing is heard.
		sounds.add(new PlayedSound(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source));
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		sounds.add(new PlayedSound(x, y, z, sound, source));
	}

	public List<PlayedSound> getPlayedSounds() {
		return sounds;
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		// The speeds dx, dy and dz are dropped and nothing is shown.
		particles.add(new AddedParticle(particle, x, y, z));
	}

	public List<AddedParticle> getParticles() {
		return particles;
	}

	public void setBiomes(Function<BlockPos, Biome> biomes) {
		this.biomes = biomes;
	}

	@Override
	public Biome m_46857_(BlockPos pos) {
		return biomes.apply(pos);
	}

	/** One above the highest block that counts for the map, or the bottom of the world. */
	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = MAX_Y; y >= MIN_Y; y--)
			if (type.isOpaque(m_8055_(new BlockPos(x, y, z))))
				return y + 1;
		return MIN_Y;
	}
}
