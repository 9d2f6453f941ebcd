// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
	GAMEDIR;

	/** The setting that names the game directory; the working directory when it is not set. */
	public static final String GAMEDIR_PROPERTY = "forge.gameDir";

	public Path get() {
		return Paths.get(System.getProperty(GAMEDIR_PROPERTY, "")).toAbsolutePath();
	}
}
