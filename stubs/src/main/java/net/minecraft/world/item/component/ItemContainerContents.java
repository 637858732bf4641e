/*
 * Stand-in for Minecraft's ItemContainerContents: an unchangeable copy of a list of item stacks,
 * kept in an item's data component.
 */
package net.minecraft.world.item.component;

import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.core.NonNullList;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    /**
     * Both codecs here do nothing, while the game's ones save and sync the stored stacks.
     */
    public static final Codec<ItemContainerContents> CODEC = new Codec<>() {
    };
    public static final StreamCodec<Object, ItemContainerContents> STREAM_CODEC = new StreamCodec<>() {
    };

    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        this.items = items;
    }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }

    public void copyInto(NonNullList<ItemStack> list) {
        for (int i = 0; i < list.size(); i++) {
            list.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
        }
    }
}
