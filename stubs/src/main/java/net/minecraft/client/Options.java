/*
 * Stand-in for Minecraft's Options: the narrator option, off by default as in the game.
 */
package net.minecraft.client;

public final class Options {
    private final OptionInstance<NarratorStatus> narrator = new OptionInstance<>(NarratorStatus.OFF);

    public OptionInstance<NarratorStatus> narrator() {
        return narrator;
    }
}
