// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;

/**
 * Unlike Minecraft's, each type here holds only a name, with no entity factory or size, so it
 * cannot create entities.
 */
public class EntityType<T extends Entity> {
	public static final EntityType<Evoker> f_20568_ = new EntityType<>("evoker");
	public static final EntityType<Husk> f_20458_ = new EntityType<>("husk");
	public static final EntityType<Pillager> f_20513_ = new EntityType<>("pillager");
	public static final EntityType<PiglinBrute> f_20512_ = new EntityType<>("piglin_brute");
	public static final EntityType<Ravager> f_20518_ = new EntityType<>("ravager");
	public static final EntityType<Skeleton> f_20524_ = new EntityType<>("skeleton");
	public static final EntityType<Stray> f_20481_ = new EntityType<>("stray");
	public static final EntityType<Zombie> f_20501_ = new EntityType<>("zombie");
	public static final EntityType<ZombieVillager> f_20530_ = new EntityType<>("zombie_villager");
	public static final EntityType<Player> f_20532_ = new EntityType<>("player");
	public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = new EntityType<>("item");

	private final String name;

	private EntityType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "minecraft:" + name;
	}
}
