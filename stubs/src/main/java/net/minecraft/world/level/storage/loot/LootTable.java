// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** A loot table read from data/<ns>/loot_tables/<path>.json: pools of weighted item entries, one stack a pick. */
public class LootTable {
	private final JsonObject json;

	private LootTable(JsonObject json) {
		this.json = json;
	}

	/** The table of that name from the class path, null when there is none. */
	public static LootTable load(ResourceLocation name) {
		String path = "data/" + name.m_135827_() + "/loot_tables/" + name.m_135815_() + ".json";
		try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				return null;
			return new LootTable(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
		} catch (IOException e) {
			throw new IllegalStateException("Couldn't read loot table " + name, e);
		}
	}

	/**
	 * Each roll yields one stack of one item, and only from minecraft:item entries; Minecraft also
	 * applies conditions, functions, bonus rolls and other entry types.
	 */
	public List<ItemStack> m_79129_(Random random) {
		List<ItemStack> items = new ArrayList<>();
		if (!json.has("pools"))
			return items;
		for (JsonElement poolElement : json.getAsJsonArray("pools")) {
			JsonObject pool = poolElement.getAsJsonObject();
			int rolls = count(pool.get("rolls"), random);
			List<JsonObject> entries = new ArrayList<>();
			int totalWeight = 0;
			for (JsonElement entry : pool.getAsJsonArray("entries")) {
				entries.add(entry.getAsJsonObject());
				totalWeight += weight(entry.getAsJsonObject());
			}
			for (int roll = 0; roll < rolls && totalWeight > 0; roll++) {
				int pick = random.nextInt(totalWeight);
				for (JsonObject entry : entries) {
					pick -= weight(entry);
					if (pick < 0) {
						if (entry.get("type").getAsString().equals("minecraft:item")) {
							Item item = Items.byName(new ResourceLocation(entry.get("name").getAsString()));
							if (item != null)
								items.add(new ItemStack(item));
						}
						break;
					}
				}
			}
		}
		return items;
	}

	private static int weight(JsonObject entry) {
		return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
	}

	/** A number, or a uniform range {"min", "max"}. */
	private static int count(JsonElement value, Random random) {
		// Any object is read as a min and max range, while Minecraft also accepts other number
		// providers such as binomial.
		if (value.isJsonPrimitive())
			return value.getAsInt();
		JsonObject range = value.getAsJsonObject();
		int min = range.get("min").getAsInt();
		return min + random.nextInt(range.get("max").getAsInt() - min + 1);
	}
}
