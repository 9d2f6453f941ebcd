// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** Leaves out the blocks of the given names. */
public class BlockIgnoreProcessor extends StructureProcessor {
	public static final BlockIgnoreProcessor f_74046_ = new BlockIgnoreProcessor(Set.of(new ResourceLocation("structure_block")));

	private final Set<ResourceLocation> ignored;

	public BlockIgnoreProcessor(Set<ResourceLocation> ignored) {
		this.ignored = Set.copyOf(ignored);
	}

	@Override
	public boolean ignores(ResourceLocation block) {
		return ignored.contains(block);
	}
}
