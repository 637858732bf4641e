/*
 * Attaches the item's registry key to its properties and returns what setId returns.
 */
package com.dalnenex.bigbackpack.backpack;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class ItemIds {
    private ItemIds() {
    }

    public static Item.Properties withId(Item.Properties properties, ResourceKey<Item> key) {
        return properties.setId(key);
    }
}
