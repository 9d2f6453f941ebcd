// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.tags;

import java.util.Set;

/** A named group of entries. */
public class Tag<T> {
	private final Set<T> values;

	public Tag(Set<T> values) {
		this.values = Set.copyOf(values);
	}

	public boolean m_8110_(T value) {
		return values.contains(value);
	}
}
