/*
 * Registers the backpack item, its menu type and eight per-page item-container data components
 * through NeoForge deferred registers. It then hands the shared menu type and page component list
 * to the loader-neutral backpack code. The constructor attaches every register to the mod event
 * bus and adds the item to a creative tab. On the client only, it also hooks screen registration.
 */
package com.dalnenex.bigbackpack.neoforge;

import com.dalnenex.bigbackpack.BigBackpack;
import com.dalnenex.bigbackpack.backpack.BackpackItem;
import com.dalnenex.bigbackpack.backpack.BackpackMenu;
import com.dalnenex.bigbackpack.backpack.BackpackMenuTypes;
import com.dalnenex.bigbackpack.backpack.BackpackPages;
import com.dalnenex.bigbackpack.client.BigBackpackClient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("big_backpack")
public final class BigBackpackNeoForge {
  private static final DeferredRegister.Items ITEMS =
      DeferredRegister.createItems("big_backpack");
  private static final DeferredRegister<MenuType<?>> MENUS =
      DeferredRegister.create(BuiltInRegistries.MENU, "big_backpack");

  public static final DeferredItem<BackpackItem> BACKPACK =
      ITEMS.registerItem("big_backpack_item", BackpackItem::new);
  private static final MenuType<BackpackMenu> MENU_TYPE =
      new MenuType<>((int containerId, Inventory inventory) -> new BackpackMenu(containerId, inventory, null), FeatureFlags.DEFAULT_FLAGS);
  public static final DeferredHolder<MenuType<?>, MenuType<BackpackMenu>> MENU =
      MENUS.register("big_backpack_gui", () -> MENU_TYPE);
  /**
   * Filled in page order by the static block, so index n always holds the component registered as
   * page_n.
   */
  private static final List<DataComponentType<ItemContainerContents>> PAGE_COMPONENTS =
      new ArrayList<>();
  private static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
      DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, "big_backpack");

  // One data component per backpack page, registered as page_0 .. page_7.
  static {
    for (int page = 0; page < BigBackpack.PAGES; page++) {
      // Created once outside the lambda so the list and the registry share one instance per page
      // instead of the supplier making a new one.
      DataComponentType<ItemContainerContents> component = BackpackPages.create();
      PAGE_COMPONENTS.add(component);
      DATA_COMPONENTS.register("page_" + page, () -> component);
    }
  }

  public BigBackpackNeoForge(IEventBus modBus) {
    // Published before the registers attach, so the shared code sees the same menu type and
    // components that get registered.
    BackpackMenuTypes.TYPE = MENU_TYPE;
    BackpackPages.setComponents(PAGE_COMPONENTS);
    DATA_COMPONENTS.register(modBus);
    ITEMS.register(modBus);
    MENUS.register(modBus);
    modBus.addListener(this::addToCreativeTab);

    // BigBackpackClient is only referenced as a listener on the client distribution.
    if (FMLEnvironment.getDist() == Dist.CLIENT) {
      modBus.addListener(BigBackpackClient::registerScreens);
    }
  }

  private void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
    // Only the tools and utilities tab receives the item; every other tab build is ignored.
    if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
      event.accept(BACKPACK.get());
    }
  }
}
