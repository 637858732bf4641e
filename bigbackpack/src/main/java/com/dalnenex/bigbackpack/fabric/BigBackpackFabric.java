/*
 * Registers the backpack item, eight page data components and the backpack menu type, then adds
 * the item to the tools and utilities creative tab. The page components are registered and handed
 * to BackpackPages before the menu type is created. The menu type is stored in a static field on
 * BackpackMenuTypes.
 */
package com.dalnenex.bigbackpack.fabric;

import com.dalnenex.bigbackpack.BigBackpack;
import com.dalnenex.bigbackpack.backpack.BackpackItem;
import com.dalnenex.bigbackpack.backpack.BackpackMenu;
import com.dalnenex.bigbackpack.backpack.BackpackMenuTypes;
import com.dalnenex.bigbackpack.backpack.BackpackPages;
import com.dalnenex.bigbackpack.backpack.ItemIds;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemContainerContents;

public final class BigBackpackFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // The same key is given to the item properties and to the registry call.
        ResourceKey<Item> itemKey = ResourceKey.create(
                Registries.ITEM,
                BigBackpack.id("big_backpack_item")
        );
        BackpackItem backpackItem = Registry.register(
                BuiltInRegistries.ITEM,
                itemKey,
                new BackpackItem(ItemIds.withId(new Item.Properties(), itemKey))
        );
        // One data component per backpack page
        List<DataComponentType<ItemContainerContents>> pageComponents = new ArrayList<>();
        // Indices 0 to 7 give the ids page_0 through page_7, and each component is added in that
        // order, so list position n holds page_n.
        for (int index = 0; index < BigBackpack.PAGES; index++) {
            DataComponentType<ItemContainerContents> component = BackpackPages.create();
            Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, BigBackpack.id("page_" + index), component);
            pageComponents.add(component);
        }
        BackpackPages.setComponents(pageComponents);

        BackpackMenuTypes.TYPE = Registry.register(
                BuiltInRegistries.MENU,
                BigBackpack.id("big_backpack_gui"),
                new MenuType<>((syncId, playerInventory) -> new BackpackMenu(syncId, playerInventory, null), FeatureFlags.DEFAULT_FLAGS)
        );
        // The listener reuses the registered item instance captured from the register call above.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).register((output) -> {
            output.accept(backpackItem);
        });
    }
}
