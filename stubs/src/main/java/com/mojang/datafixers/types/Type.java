// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
