/*
 * Lays out the backpack screen's slots and tracks which page is shown. The 432 backpack slots come
 * first, then 27 inventory and 9 hotbar slots, so menu indices 432 to 467 belong to the player.
 * Only the current page's slots are active. The page lives in one data slot that clickMenuButton
 * changes on the server and the menu syncs to the client. When the menu is opened from a held
 * backpack, clicks that could move that stack are dropped.
 */
package com.dalnenex.bigbackpack.backpack;

import com.dalnenex.bigbackpack.BigBackpack;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BackpackMenu extends AbstractContainerMenu {
    public static final int PREVIOUS_PAGE = 0;
    public static final int NEXT_PAGE = 1;

    public static final int GRID_X = 8;
    public static final int GRID_Y = 18;
    public static final int INVENTORY_Y = 157;
    public static final int HOTBAR_Y = 215;

    private final BackpackContainer backpack;
    private final ItemStack openedStack;
    /**
     * Slot of the opened stack in the player inventory, either Inventory.SLOT_OFFHAND or the
     * selected hotbar slot; -1 when no held backpack was opened.
     */
    private final int openedInventoryIndex;
    private final SimpleContainerData pageData = new SimpleContainerData(1);

    public BackpackMenu(int containerId, Inventory inventory, InteractionHand hand) {
        super(BackpackMenuTypes.TYPE, containerId);

        Player player = inventory.player;
        ItemStack heldStack = hand == null ? null : player.getItemInHand(hand);
        if (heldStack != null && heldStack.getItem() instanceof BackpackItem) {
            this.openedStack = heldStack;
            this.openedInventoryIndex = hand == InteractionHand.OFF_HAND ? Inventory.SLOT_OFFHAND : selectedSlot(inventory);
            // Compares by identity, so once the hand holds a different stack the supplier returns
            // null, saving stops and stillValid turns false.
            this.backpack = new BackpackContainer(() -> player.getItemInHand(hand) == openedStack ? openedStack : null);
        } else {
            this.openedStack = null;
            this.openedInventoryIndex = -1;
            this.backpack = new BackpackContainer(null);
        }

        for (int page = 0; page < BigBackpack.PAGES; page++) {
            for (int row = 0; row < BigBackpack.ROWS; row++) {
                for (int column = 0; column < BigBackpack.COLUMNS; column++) {
                    int index = page * BigBackpack.PAGE_SIZE + row * BigBackpack.COLUMNS + column;
                    // Every page reuses the same screen positions; e.g. page 2, row 3, column 4 is
                    // container index 139 at x 80, y 72.
                    addSlot(new PagedSlot(backpack, index, GRID_X + column * 18, GRID_Y + row * 18, page, this));
                }
            }
        }

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Main inventory indices run from 9 to 35; e.g. row 1, column 2 is index 20 at x
                // 44, y 175.
                addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, INVENTORY_Y + row * 18));
            }
        }

        for (int column = 0; column < 9; column++) {
            addSlot(new Slot(inventory, column, 8 + column * 18, HOTBAR_Y));
        }

        addDataSlots(pageData);
    }

    public int getPage() {
        return pageData.get(0);
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        int page = getPage();
        // Changes the page only within 0 to 7; e.g. NEXT_PAGE on page 7 returns false and nothing
        // changes.
        if (id == PREVIOUS_PAGE && page > 0) {
            pageData.set(0, page - 1);
            return true;
        }
        if (id == NEXT_PAGE && page < BigBackpack.PAGES - 1) {
            pageData.set(0, page + 1);
            return true;
        }
        return false;
    }

    @Override
    public void clicked(int slotId, int button, ContainerInput clickType, Player player) {
        if (blocksClick(slotId, button, clickType.name(), player)) {
            return;
        }
        super.clicked(slotId, button, clickType, player);
    }

    // Keeps the open backpack itself from being moved, swapped or collected while its menu is open.
    private boolean blocksClick(int slotId, int button, String clickName, Player player) {
        // On the client, every click on a slot holding any BackpackItem is dropped, not only
        // clicks on the opened one.
        if (player.level().isClientSide() && slotId >= 0 && slotId < slots.size()
            && slots.get(slotId).getItem().getItem() instanceof BackpackItem) {
            return true;
        }

        if (openedInventoryIndex < 0) {
            return false;
        }

        boolean onOpened = slotId >= 0 && slotId < slots.size()
            && slots.get(slotId).container == player.getInventory()
            && slots.get(slotId).getContainerSlot() == openedInventoryIndex;
        // For SWAP the button names the inventory slot being swapped, so swapping into the opened
        // stack's slot is refused. PICKUP_ALL is refused for any slot whenever a held backpack was
        // opened.
        boolean swapsOpened = clickName.equals("SWAP") && button == openedInventoryIndex;
        return onOpened || swapsOpened || clickName.equals("PICKUP_ALL");
    }

    @Override
    public boolean stillValid(Player player) {
        // The client always stays valid; the server ends the menu once the opened backpack is no
        // longer held.
        return player.level().isClientSide() || backpack.currentBackpack() != null;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = slots.get(index);
        if (slot != null && slot.hasItem()) {
            ItemStack stack = slot.getItem();
            result = stack.copy();
            // Items from the player go only into the page being shown; e.g. on page 3 that is
            // indices 162 to 215.
            int pageStart = getPage() * BigBackpack.PAGE_SIZE;
            int pageEnd = pageStart + BigBackpack.PAGE_SIZE;
            int playerStart = BigBackpack.TOTAL_SLOTS;

            if (index < BigBackpack.TOTAL_SLOTS) {
                // Backpack items go to player slots 432 to 467, filled from the end, so the hotbar
                // is tried first.
                if (!moveItemStackTo(stack, playerStart, slots.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else if (!moveItemStackTo(stack, pageStart, pageEnd, false)) {
                return ItemStack.EMPTY;
            }

            if (stack.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }
        }
        return result;
    }

    /**
     * Slots on other pages are inactive, so they refuse both placing and taking. mayPlace also
     * refuses any BackpackItem, so a backpack cannot be stored inside another.
     */
    static final class PagedSlot extends Slot {
        private final int page;
        private final BackpackMenu menu;

        PagedSlot(BackpackContainer container, int index, int x, int y, int page, BackpackMenu menu) {
            super(container, index, x, y);
            this.page = page;
            this.menu = menu;
        }

        @Override
        public boolean isActive() {
            return menu.getPage() == page;
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return isActive() && !(stack.getItem() instanceof BackpackItem);
        }

        @Override
        public boolean mayPickup(Player player) {
            return isActive();
        }
    }

    private static int selectedSlot(Inventory inventory) {
        return inventory.getSelectedSlot();
    }
}
