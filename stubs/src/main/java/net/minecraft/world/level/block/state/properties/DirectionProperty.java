// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
	private final List<Direction> values;

	/**
	 * The game throws on an empty list or repeated names; this stub checks neither.
	 */
	protected DirectionProperty(String name, List<Direction> values) {
		super(name);
		this.values = values;
	}

	public static DirectionProperty m_156003_(String name, Direction... values) {
		return new DirectionProperty(name, List.of(values));
	}

	@Override
	public Collection<Direction> m_6908_() {
		return values;
	}

	@Override
	public Optional<Direction> m_6215_(String value) {
		return values.stream().filter(d -> m_6940_(d).equals(value)).findFirst();
	}

	@Override
	public String m_6940_(Direction value) {
		return value.name().toLowerCase();
	}
}
