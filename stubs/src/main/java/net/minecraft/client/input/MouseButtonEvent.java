/*
 * Stand-in for Minecraft's MouseButtonEvent: a mouse click at a point of the screen.
 */
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) implements InputWithModifiers {
}
