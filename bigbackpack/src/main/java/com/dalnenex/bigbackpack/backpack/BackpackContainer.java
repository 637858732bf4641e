/*
 * Keeps a backpack's 432 slots in memory and writes every change back into the item's page
 * components. The supplier is asked for the backpack stack once to load it. It is asked again on
 * each setChanged and validity check, so once it stops yielding a BackpackItem, edits stay in
 * memory only and the container reports itself invalid.
 */
package com.dalnenex.bigbackpack.backpack;

import java.util.function.Supplier;

import com.dalnenex.bigbackpack.BigBackpack;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class BackpackContainer implements Container {
    /**
     * Filled in page order, so index p*54+i is slot i of page p.
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(BigBackpack.TOTAL_SLOTS, ItemStack.EMPTY);
    private final Supplier<ItemStack> source;

    public BackpackContainer(Supplier<ItemStack> source) {
        this.source = source;
        // A null supplier gives an empty container that is never saved.
        ItemStack backpack = source == null ? null : source.get();
        if (backpack != null) {
            BackpackPages.load(backpack, items);
        }
    }

    public ItemStack currentBackpack() {
        if (source == null) {
            return null;
        }
        ItemStack stack = source.get();
        // Returns null unless the supplier still yields a BackpackItem stack; both saving and
        // stillValid depend on this.
        return stack != null && stack.getItem() instanceof BackpackItem ? stack : null;
    }

    @Override
    public int getContainerSize() {
        return BigBackpack.TOTAL_SLOTS;
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack removed = items.get(slot).split(amount);
        if (!removed.isEmpty()) {
            setChanged();
        }
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = items.get(slot);
        // Unlike removeItem, this clears the slot without calling setChanged, so the item
        // components are not rewritten here.
        items.set(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Clamps the given stack object itself; e.g. 20 of an item that stacks to 16 is cut to 16
        // before it is stored.
        int maxStackSize = Math.min(getMaxStackSize(), stack.getMaxStackSize());
        if (stack.getCount() > maxStackSize) {
            stack.setCount(maxStackSize);
        }
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public void setChanged() {
        ItemStack backpack = currentBackpack();
        if (backpack != null) {
            BackpackPages.save(backpack, items);
        }
    }

    @Override
    public boolean stillValid(Player player) {
        return currentBackpack() != null;
    }

    @Override
    public void clearContent() {
        items.replaceAll(ignored -> ItemStack.EMPTY);
        setChanged();
    }
}
