// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** Registers every static @SubscribeEvent method of the class. */
	void register(Object target);

	boolean post(Event event);
}
