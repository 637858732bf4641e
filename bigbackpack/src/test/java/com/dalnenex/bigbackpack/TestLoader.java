/*
 * Does the loader's part for the tests, as the example does: starts the mod on NeoForge or Fabric
 * with a client, and checks what the load must have registered.
 */
package com.dalnenex.bigbackpack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.function.BiConsumer;

import com.dalnenex.bigbackpack.backpack.BackpackItem;
import com.dalnenex.bigbackpack.backpack.BackpackMenuTypes;
import com.dalnenex.bigbackpack.backpack.BackpackPages;
import com.dalnenex.bigbackpack.client26.BackpackScreen;
import com.dalnenex.bigbackpack.fabric.BigBackpackFabric;
import com.dalnenex.bigbackpack.fabric.BigBackpackFabricClient;
import com.dalnenex.bigbackpack.neoforge.BigBackpackNeoForge;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Each loader method builds a new Minecraft and returns it; what the mod registers goes into the
 * shared static registries.
 */
public final class TestLoader {
    private TestLoader() {
    }

    /**
     * The dist is set before the mod constructor runs; NeoForgeServerLoadTest expects no screen
     * with DEDICATED_SERVER.
     */
    public static Minecraft neoForge(Dist dist) {
        Minecraft client = new Minecraft();
        IEventBus modBus = BusBuilder.builder().build();
        FMLEnvironment.dist = dist;
        new BigBackpackNeoForge(modBus);
        // Posts one RegisterEvent for each registry in BuiltInRegistries.REGISTRY, so the mod's
        // listeners see the item, data component and menu registries.
        BuiltInRegistries.REGISTRY.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        forEachTab((key, tab) -> modBus.post(new BuildCreativeModeTabContentsEvent(tab, key)));
        // Posted last, after registration, because BigBackpackClient.registerScreens needs
        // BackpackMenuTypes.TYPE to be set.
        modBus.post(new RegisterMenuScreensEvent());
        return client;
    }

    public static Minecraft fabric() {
        Minecraft client = new Minecraft();
        // The main initialiser, which sets BackpackMenuTypes.TYPE, runs before the client one.
        new BigBackpackFabric().onInitialize();
        new BigBackpackFabricClient().onInitializeClient();
        // For each tab, the tab's modify-output listeners are invoked, and whatever they accept is
        // added to that tab's display items.
        forEachTab((key, tab) -> CreativeModeTabEvents.modifyOutputEvent(key).invoker().modifyOutput(tab.getDisplayItems()::add));
        return client;
    }

    /**
     * Passes every registered creative tab, with its key, to the action, in the registry's key
     * order.
     */
    private static void forEachTab(BiConsumer<ResourceKey<CreativeModeTab>, CreativeModeTab> action) {
        for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            action.accept(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id), BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id));
        }
    }

    public static Item backpackItem() {
        // Looks the item up by its id, so the tests get the registered instance whichever loader
        // ran.
        return BuiltInRegistries.ITEM.getValue(BigBackpack.id("big_backpack_item"));
    }

    /** Opens the registered menu type's client menu and screen, as the client does for an open menu. */
    public static void openClientScreen(Minecraft client) {
        // The viewer's level is built with true, as in the client-side play tests.
        // MenuScreens.create puts a screen on client.screen only if one is registered for TYPE.
        Player viewer = new Player(new Level(true));
        MenuScreens.create(BackpackMenuTypes.TYPE.create(0, viewer.getInventory()), client, viewer.getInventory(),
                Component.translatable("gui.big_backpack.title"));
    }

    public static void assertLoaded(Minecraft client) {
        Item item = backpackItem();
        assertInstanceOf(BackpackItem.class, item);
        // The backpack must not stack: its max stack size is 1.
        assertEquals(1, item.getDefaultMaxStackSize());
        assertSame(BackpackMenuTypes.TYPE, BuiltInRegistries.MENU.getValue(BigBackpack.id("big_backpack_gui")));

        // Slot 0 of page n holds n + 1 stone, which must land in the component registered as page_n.
        NonNullList<ItemStack> items = NonNullList.withSize(BigBackpack.TOTAL_SLOTS, ItemStack.EMPTY);
        for (int page = 0; page < BigBackpack.PAGES; page++) {
            items.set(page * BigBackpack.PAGE_SIZE, new ItemStack(Items.STONE, page + 1));
        }
        ItemStack backpack = new ItemStack(item);
        // save writes all eight page components on the new stack.
        BackpackPages.save(backpack, items);
        for (int page = 0; page < BigBackpack.PAGES; page++) {
            // The registry hands back a DataComponentType of unknown type, so this cast is
            // unchecked.
            @SuppressWarnings("unchecked")
            DataComponentType<ItemContainerContents> component = (DataComponentType<ItemContainerContents>)
                    BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(BigBackpack.id("page_" + page));
            // A one-slot list takes only the page's first stack, which is all the check needs;
            // e.g. page_3 must give 4 stone.
            NonNullList<ItemStack> stored = NonNullList.withSize(1, ItemStack.EMPTY);
            backpack.getOrDefault(component, ItemContainerContents.EMPTY).copyInto(stored);
            assertEquals(page + 1, stored.get(0).getCount());
        }

        // Only TOOLS_AND_UTILITIES may list the backpack, and every other tab must list no items
        // at all. The key string names the tab in a failure.
        forEachTab((key, tab) -> assertEquals(key == CreativeModeTabs.TOOLS_AND_UTILITIES ? List.of(item) : List.of(),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList(), key.toString()));

        // Opening the client screen last checks that a screen was registered for the menu type.
        openClientScreen(client);
        assertInstanceOf(BackpackScreen.class, client.screen);
    }
}
