// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package com.mojang.serialization;

/** Only a type here: nothing encodes or decodes. */
public interface Codec<A> {
}
