/*
 * Stand-in for Minecraft's NarratedElementType: what part of a widget a narration is.
 */
package net.minecraft.client.gui.narration;

public enum NarratedElementType {
    TITLE
}
