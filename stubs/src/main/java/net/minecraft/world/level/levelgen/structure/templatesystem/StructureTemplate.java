// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The blocks of a structure file: for each, its offset in the template and its palette entry
 * (block name and property values as written). Entities and block-entity data are not read.
 */
public class StructureTemplate {
	private final List<TemplateBlock> blocks = new ArrayList<>();

	private record TemplateBlock(BlockPos offset, ResourceLocation name, Map<String, String> properties) {
	}

	/** Reads the standard structure NBT: palette [{Name, Properties}], blocks [{pos, state}]. */
	StructureTemplate(CompoundBinaryTag tag) {
		ListBinaryTag palette = tag.getList("palette");
		for (BinaryTag element : tag.getList("blocks")) {
			CompoundBinaryTag block = (CompoundBinaryTag) element;
			ListBinaryTag pos = block.getList("pos");
			CompoundBinaryTag state = palette.getCompound(block.getInt("state"));
			Map<String, String> properties = new HashMap<>();
			CompoundBinaryTag written = state.getCompound("Properties");
			for (String key : written.keySet())
				properties.put(key, ((StringBinaryTag) written.get(key)).value());
			blocks.add(new TemplateBlock(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)),
					new ResourceLocation(state.getString("Name")), properties));
		}
	}

	/**
	 * Places every block the processors keep at pos plus its offset, mirrored then rotated about
	 * pivot (a world position), each state mirrored and rotated the same way by its block. Blocks
	 * are set as world generation sets them, without onPlace; names not in the block registry and
	 * positions outside the world's height are skipped. True when at least one block was placed.
	 */
	public boolean m_74536_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags) {
		boolean placed = false;
		for (TemplateBlock templateBlock : blocks) {
			if (settings.processors.stream().anyMatch(p -> p.ignores(templateBlock.name())))
				continue;
			Block block = ForgeRegistries.BLOCKS.getValue(templateBlock.name());
			if (block == null)
				continue;
			BlockState state = block.m_49966_();
			for (Map.Entry<String, String> property : templateBlock.properties().entrySet())
				state = withValue(state, block.m_49965_().m_61081_(property.getKey()), property.getValue());
			state = block.m_6943_(state, settings.mirror).m_60717_(settings.rotation);
			BlockPos at = transform(pos.m_142082_(templateBlock.offset().m_123341_(), templateBlock.offset().m_123342_(), templateBlock.offset().m_123343_()),
					settings.mirror, settings.rotation, pivot);
			if (at.m_123342_() < Level.MIN_Y || at.m_123342_() > Level.MAX_Y)
				continue;
			level.m_6018_().putState(at, state);
			placed = true;
		}
		return placed;
	}

	/** The state with the named value set; unchanged when the block has no such property or value. */
	private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
		if (property == null)
			return state;
		Optional<T> parsed = property.m_6215_(value);
		return parsed.isPresent() ? state.m_61124_(property, parsed.get()) : state;
	}

	/** LEFT_RIGHT mirrors north and south, FRONT_BACK east and west; rotations turn clockwise seen from above. */
	private static BlockPos transform(BlockPos pos, Mirror mirror, Rotation rotation, BlockPos pivot) {
		int x = pos.m_123341_() - pivot.m_123341_();
		int z = pos.m_123343_() - pivot.m_123343_();
		if (mirror == Mirror.LEFT_RIGHT)
			z = -z;
		else if (mirror == Mirror.FRONT_BACK)
			x = -x;
		int turnedX = switch (rotation) {
		case NONE -> x;
		case CLOCKWISE_90 -> -z;
		case CLOCKWISE_180 -> -x;
		case COUNTERCLOCKWISE_90 -> z;
		};
		int turnedZ = switch (rotation) {
		case NONE -> z;
		case CLOCKWISE_90 -> x;
		case CLOCKWISE_180 -> -z;
		case COUNTERCLOCKWISE_90 -> -x;
		};
		return new BlockPos(pivot.m_123341_() + turnedX, pos.m_123342_(), pivot.m_123343_() + turnedZ);
	}
}
