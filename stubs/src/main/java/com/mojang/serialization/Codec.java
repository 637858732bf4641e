/*
 * Stand-in for Mojang's DataFixerUpper Codec: only its type, as nothing is saved here.
 */
package com.mojang.serialization;

public interface Codec<A> {
}
