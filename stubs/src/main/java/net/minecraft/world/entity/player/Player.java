/*
 * Stand-in for Minecraft's Player: a level, an inventory, the hands and the open menu (null when
 * none is open).
 */
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    public AbstractContainerMenu containerMenu;

    private final Level level;
    private final Inventory inventory = new Inventory(this);

    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.OFF_HAND ? inventory.getItem(Inventory.SLOT_OFFHAND) : inventory.getSelectedItem();
    }
}
