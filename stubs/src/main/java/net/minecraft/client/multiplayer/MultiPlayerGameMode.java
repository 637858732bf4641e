/*
 * Stand-in for Minecraft's MultiPlayerGameMode in one integrated game with no network: a menu
 * button click reaches the player's open menu directly.
 */
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final Player player;

    public MultiPlayerGameMode(Player player) {
        this.player = player;
    }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        AbstractContainerMenu menu = player.containerMenu;
        if (menu != null && menu.containerId == containerId) {
            menu.clickMenuButton(player, buttonId);
        }
    }
}
