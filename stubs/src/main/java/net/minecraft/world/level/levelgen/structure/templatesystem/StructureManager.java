// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.minecraft.resources.ResourceLocation;

/** Structure templates read from data/<namespace>/structures/<path>.nbt on the classpath. */
public class StructureManager {
	private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

	/** The template of that name, read once and kept; null when there is no such file. */
	public StructureTemplate m_74341_(ResourceLocation name) {
		StructureTemplate template = templates.get(name);
		if (template != null)
			return template;
		String file = "data/" + name.m_135827_() + "/structures/" + name.m_135815_() + ".nbt";
		try (InputStream in = StructureManager.class.getClassLoader().getResourceAsStream(file)) {
			if (in == null)
				return null;
			template = new StructureTemplate(BinaryTagIO.reader().read(in, BinaryTagIO.Compression.GZIP));
		} catch (IOException e) {
			throw new UncheckedIOException("Can't read structure " + file, e);
		}
		templates.put(name, template);
		return template;
	}
}
