/*
 * Stand-in for Minecraft's CreativeModeTab: the items that a creative tab shows.
 */
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.world.level.ItemLike;

public final class CreativeModeTab {
    /**
     * A plain list keeps duplicate stacks; the game's tab holds a set that drops them.
     */
    private final List<ItemStack> displayItems = new ArrayList<>();

    public Collection<ItemStack> getDisplayItems() {
        return displayItems;
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            accept(new ItemStack(item));
        }
    }
}
