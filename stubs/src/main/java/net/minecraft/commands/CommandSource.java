// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.commands;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
	};
}
