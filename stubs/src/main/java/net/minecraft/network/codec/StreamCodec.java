/*
 * Stand-in for Minecraft's StreamCodec: only its type, as there is no network here.
 */
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
}
