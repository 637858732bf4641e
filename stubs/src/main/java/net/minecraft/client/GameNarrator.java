/*
 * Stand-in for Minecraft's GameNarrator: keeps and prints what it is told to say.
 */
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class GameNarrator {
    public final List<String> said = new ArrayList<>();

    public void saySystemNow(Component text) {
        said.add(text.getString());
        System.out.println("Narrator: " + text.getString());
    }
}
