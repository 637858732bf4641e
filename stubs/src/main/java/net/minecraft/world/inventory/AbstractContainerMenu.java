/*
 * Stand-in for Minecraft's AbstractContainerMenu: the slots, the carried stack and the game's
 * handling of the clicks that the mod's rules name. The server and the screen share one menu
 * object here, so data slots need no syncing.
 */
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) {
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        carried = stack;
    }

    public boolean clickMenuButton(Player player, int id) {
        return false;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /**
     * PICKUP, QUICK_MOVE and PICKUP_ALL ignore the button, and a slot id outside the list does
     * nothing; in the game a right click takes half a stack or places one item, and a click
     * outside the window drops the carried stack.
     */
    public void clicked(int slotId, int button, ContainerInput input, Player player) {
        if (slotId < 0 || slotId >= slots.size()) {
            return;
        }
        Slot slot = slots.get(slotId);
        ItemStack inSlot = slot.getItem();
        switch (input) {
            case QUICK_MOVE -> {
                if (slot.mayPickup(player)) {
                    // Calls quickMoveStack once, whereas the game repeats it while it returns a
                    // stack of the item still in the slot.
                    quickMoveStack(player, slotId);
                }
            }
            case SWAP -> {
                // The button is the player's inventory slot to swap with: 0 to 8, or 40.
                Inventory inventory = player.getInventory();
                ItemStack other = inventory.getItem(button);
                if (slot.mayPickup(player) && (other.isEmpty() || slot.mayPlace(other))) {
                    inventory.setItem(button, inSlot);
                    slot.setByPlayer(other);
                }
            }
            case PICKUP_ALL -> {
                // Takes in one pass in slot order, whereas the game's double click takes from
                // partial stacks before full ones.
                for (Slot source : slots) {
                    int room = carried.getMaxStackSize() - carried.getCount();
                    if (room > 0 && source.hasItem() && source.mayPickup(player)
                            && ItemStack.isSameItemSameComponents(source.getItem(), carried)) {
                        carried.grow(source.remove(room).getCount());
                    }
                }
            }
            case PICKUP -> {
                if (carried.isEmpty()) {
                    if (inSlot.isEmpty() || !slot.mayPickup(player)) {
                        return;
                    }
                    setCarried(slot.remove(inSlot.getCount()));
                } else if (inSlot.isEmpty() || ItemStack.isSameItemSameComponents(inSlot, carried)) {
                    if (!slot.mayPlace(carried)) {
                        return;
                    }
                    int moved = Math.min(carried.getCount(), slot.getMaxStackSize(carried) - inSlot.getCount());
                    if (inSlot.isEmpty()) {
                        slot.setByPlayer(carried.split(moved));
                    } else if (moved > 0) {
                        inSlot.grow(moved);
                        carried.shrink(moved);
                        slot.setChanged();
                    }
                } else if (slot.mayPickup(player) && slot.mayPlace(carried)
                        && carried.getCount() <= slot.getMaxStackSize(carried)) {
                    slot.setByPlayer(carried);
                    setCarried(inSlot);
                }
            }
        }
    }

    // The game's rule: first merge into stacks of the same item, then fill empty slots that take it.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int step = 0; step < end - start && !stack.isEmpty(); step++) {
                Slot slot = slots.get(reverse ? end - 1 - step : start + step);
                ItemStack target = slot.getItem();
                if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int amount = Math.min(stack.getCount(), slot.getMaxStackSize(target) - target.getCount());
                    if (amount > 0) {
                        target.grow(amount);
                        stack.shrink(amount);
                        slot.setChanged();
                        moved = true;
                    }
                } else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
