// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;

/** Ticks scheduled by position and target; one pending tick per pair, as the game keeps them. */
public class TickList<T> {
	private final Map<List<Object>, Long> pending = new LinkedHashMap<>();
	private long time;

	public void m_5945_(BlockPos pos, T target, int delay) {
		pending.putIfAbsent(List.of(pos, target), time + delay);
	}

	/** Advances one game tick and hands back the ticks now due, as (pos, target) pairs. */
	public List<List<Object>> advance() {
		time++;
		List<List<Object>> due = new ArrayList<>();
		for (Iterator<Map.Entry<List<Object>, Long>> it = pending.entrySet().iterator(); it.hasNext();) {
			Map.Entry<List<Object>, Long> entry = it.next();
			if (entry.getValue() <= time) {
				due.add(entry.getKey());
				it.remove();
			}
		}
		return due;
	}
}
