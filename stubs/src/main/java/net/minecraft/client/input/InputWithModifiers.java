/*
 * Stand-in for Minecraft's InputWithModifiers: a key or mouse input.
 */
package net.minecraft.client.input;

public interface InputWithModifiers {
}
