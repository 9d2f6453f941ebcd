// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** Tags by name. */
public class TagCollection<T> {
	private final Map<ResourceLocation, Tag<T>> tags;

	public TagCollection(Map<ResourceLocation, Tag<T>> tags) {
		this.tags = Map.copyOf(tags);
	}

	/** The tag of that name, or an empty tag when there is none. */
	public Tag<T> m_7689_(ResourceLocation name) {
		return tags.getOrDefault(name, new Tag<>(Set.of()));
	}
}
