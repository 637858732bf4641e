/*
 * Stand-in for Minecraft's client: options, font, narrator, game mode and the open screen in a
 * 427 by 240 GUI window. tick is the client tick, which ticks the open screen.
 */
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    private final GameNarrator narrator = new GameNarrator();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public GameNarrator getNarrator() {
        return narrator;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }

    public void tick() {
        if (screen != null) {
            screen.tick();
        }
    }
}
