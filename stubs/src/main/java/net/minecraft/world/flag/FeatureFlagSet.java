/*
 * Stand-in for Minecraft's FeatureFlagSet: the experimental features that something needs.
 */
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
