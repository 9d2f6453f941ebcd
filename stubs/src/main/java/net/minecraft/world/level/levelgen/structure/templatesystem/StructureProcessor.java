// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.resources.ResourceLocation;

/** Decides which of a template's blocks are placed. */
public abstract class StructureProcessor {
	/** Whether the template's blocks of this name are left out. */
	public abstract boolean ignores(ResourceLocation block);
}
