// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.commands;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

/** Runs the one command this mod sends: loot spawn <x> <y> <z> loot <table>. */
public class Commands {
	/** Returns how many stacks were spawned; 0 for a command it doesn't know or a missing table. */
	public int m_82117_(CommandSourceStack source, String command) {
		String[] words = command.trim().split("\\s+");
		if (words.length != 7 || !words[0].equals("loot") || !words[1].equals("spawn") || !words[5].equals("loot") || source.permission() < 2)
			return 0;
		Vec3 at = source.m_81371_();
		double x = coordinate(words[2], at.f_82479_);
		double y = coordinate(words[3], at.f_82480_);
		double z = coordinate(words[4], at.f_82481_);
		LootTable table = LootTable.load(new ResourceLocation(words[6]));
		if (table == null)
			return 0;
		ServerLevel level = source.m_81372_();
		int spawned = 0;
		for (ItemStack stack : table.m_79129_(level.m_5822_())) {
			level.m_7967_(new ItemEntity(level, x, y, z, stack));
			spawned++;
		}
		return spawned;
	}

	/** "~" and "~n" are relative to the source, anything else a number. */
	private static double coordinate(String word, double relativeTo) {
		if (word.startsWith("~"))
			return relativeTo + (word.length() > 1 ? Double.parseDouble(word.substring(1)) : 0);
		return Double.parseDouble(word);
	}
}
