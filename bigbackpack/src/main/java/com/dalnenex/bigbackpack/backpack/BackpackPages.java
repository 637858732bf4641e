/*
 * Stores a backpack's contents as eight item components, one ItemContainerContents per 54-slot
 * page. setComponents must be given the types first; until then the list is empty, and load, save
 * and countUsed fail on the first get. load copies each page into the flat 432-slot list, and save
 * writes all eight pages back from it.
 */
package com.dalnenex.bigbackpack.backpack;

import java.util.List;

import com.dalnenex.bigbackpack.BigBackpack;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public final class BackpackPages {
    private static List<DataComponentType<ItemContainerContents>> components = List.of();

    private BackpackPages() {
    }

    public static DataComponentType<ItemContainerContents> create() {
        return DataComponentType.<ItemContainerContents>builder()
            .persistent(ItemContainerContents.CODEC)
            .networkSynchronized(ItemContainerContents.STREAM_CODEC)
            .build();
    }

    public static void setComponents(List<DataComponentType<ItemContainerContents>> pages) {
        // Exactly eight types are required, one per page, in page order.
        if (pages.size() != BigBackpack.PAGES) {
            throw new IllegalArgumentException("Expected " + BigBackpack.PAGES + " page components, got " + pages.size());
        }
        components = List.copyOf(pages);
    }

    public static void load(ItemStack backpack, NonNullList<ItemStack> items) {
        NonNullList<ItemStack> page = NonNullList.withSize(BigBackpack.PAGE_SIZE, ItemStack.EMPTY);
        for (int p = 0; p < BigBackpack.PAGES; p++) {
            // Cleared before each page so that a shorter stored page leaves empty slots behind,
            // not stacks from the previous page.
            page.replaceAll(ignored -> ItemStack.EMPTY);
            backpack.getOrDefault(components.get(p), ItemContainerContents.EMPTY).copyInto(page);
            for (int i = 0; i < BigBackpack.PAGE_SIZE; i++) {
                items.set(p * BigBackpack.PAGE_SIZE + i, page.get(i));
            }
        }
    }

    public static void save(ItemStack backpack, List<ItemStack> items) {
        for (int p = 0; p < BigBackpack.PAGES; p++) {
            // A view of slots p*54 through p*54+53, snapshotted with List.copyOf before it is
            // stored.
            List<ItemStack> page = items.subList(p * BigBackpack.PAGE_SIZE, (p + 1) * BigBackpack.PAGE_SIZE);
            backpack.set(components.get(p), ItemContainerContents.fromItems(List.copyOf(page)));
        }
    }

    public static int countUsed(ItemStack backpack) {
        // Counts occupied slots, not items, so the result ranges from 0 to 432.
        int used = 0;
        for (int p = 0; p < BigBackpack.PAGES; p++) {
            NonNullList<ItemStack> page = NonNullList.withSize(BigBackpack.PAGE_SIZE, ItemStack.EMPTY);
            backpack.getOrDefault(components.get(p), ItemContainerContents.EMPTY).copyInto(page);
            for (ItemStack stack : page) {
                if (!stack.isEmpty()) {
                    used++;
                }
            }
        }
        return used;
    }
}
