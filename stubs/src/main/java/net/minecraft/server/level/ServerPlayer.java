/*
 * Stand-in for Minecraft's ServerPlayer in one integrated game with no network: opening a menu
 * also opens, on the client in this process, the screen registered for its menu type over the
 * same menu object. tick is the game's per-tick check that closes a menu no longer valid.
 */
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(Level level) {
        super(level);
    }

    public OptionalInt openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        containerMenu = menu;
        Minecraft client = Minecraft.getInstance();
        if (client != null) {
            MenuScreens.create(menu, client, getInventory(), provider.getDisplayName());
        }
        return OptionalInt.of(containerCounter);
    }

    public void tick() {
        if (containerMenu != null && !containerMenu.stillValid(this)) {
            closeContainer();
        }
    }

    public void closeContainer() {
        containerMenu = null;
        Minecraft client = Minecraft.getInstance();
        if (client != null) {
            client.setScreen(null);
        }
    }
}
