/*
 * The backpack in play: opening, storing, paging, shift-clicking, the safeguards and the tooltip,
 * played through the mod's classes after the loader registered them.
 */
package com.dalnenex.bigbackpack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.dalnenex.bigbackpack.backpack.BackpackContainer;
import com.dalnenex.bigbackpack.backpack.BackpackMenu;
import com.dalnenex.bigbackpack.backpack.BackpackMenuTypes;
import com.dalnenex.bigbackpack.backpack.BackpackPages;
import com.dalnenex.bigbackpack.client26.BackpackScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test gets new player, inventory, backpack and menu fields, since JUnit builds a new
 * instance per test, while the static client and the registrations made by load are shared by all
 * tests.
 */
class PlayTest {
    /** Menu index of inventory slot 9; hotbar slot n is at HOTBAR + n. */
    private static final int INVENTORY = BigBackpack.TOTAL_SLOTS;
    /**
     * The 27 main inventory slots follow INVENTORY, so HOTBAR is menu index 459, and HOTBAR + 0
     * reaches inventory slot 0, where the backpack is held.
     */
    private static final int HOTBAR = INVENTORY + 27;

    private static Minecraft client;
    private final ServerPlayer player = new ServerPlayer(new Level(false));
    private final Inventory inventory = player.getInventory();
    /**
     * A new stack with no page components, so BackpackPages.countUsed reads every page as empty
     * and starts at 0.
     */
    private final ItemStack backpack = new ItemStack(TestLoader.backpackItem());
    private BackpackMenu menu;

    @BeforeAll
    static void load() {
        // Runs the Fabric initialisers, which give BackpackPages its components and set
        // BackpackMenuTypes.TYPE. Every test needs both, because countUsed fails until
        // setComponents has run.
        client = TestLoader.fabric();
    }

    @BeforeEach
    void holdBackpack() {
        // Clears any screen the previous test left open, then puts this test's backpack in
        // inventory slot 0. The tests expect slot 0 to be the selected slot at the start.
        client.setScreen(null);
        inventory.setItem(0, backpack);
    }

    /**
     * Returns player.containerMenu cast to BackpackMenu. The result is null if use opened nothing.
     */
    private BackpackMenu use(InteractionHand hand) {
        assertEquals(InteractionResult.SUCCESS, player.getItemInHand(hand).use(player.level(), player, hand));
        return (BackpackMenu) player.containerMenu;
    }

    /**
     * Goes through BackpackMenu.clicked, so blocksClick runs before the base click handling.
     */
    private void click(int slot, int button, ContainerInput input) {
        menu.clicked(slot, button, input, player);
    }

    @Test
    void useOpensMenuAndScreenBoundToThatHand() {
        menu = use(InteractionHand.MAIN_HAND);
        BackpackScreen screen = assertInstanceOf(BackpackScreen.class, client.screen);
        assertSame(menu, screen.getMenu());
        assertEquals("Big Backpack", screen.getTitle().getString());

        // A second backpack in the offhand opens a new menu, whose container is bound to the
        // offhand stack and not the main-hand one.
        ItemStack offhand = new ItemStack(TestLoader.backpackItem());
        inventory.setItem(Inventory.SLOT_OFFHAND, offhand);
        menu = use(InteractionHand.OFF_HAND);
        // Quick-moving 5 stone from inventory slot 9 (menu index 432) puts it on page 0 of the
        // offhand backpack. Only that stack counts one used slot; the main-hand backpack stays at
        // 0.
        inventory.setItem(9, new ItemStack(Items.STONE, 5));
        click(INVENTORY, 0, ContainerInput.QUICK_MOVE);
        assertEquals(1, BackpackPages.countUsed(offhand));
        assertEquals(0, BackpackPages.countUsed(backpack));
    }

    @Test
    void useOnClientOpensNothing() {
        // The viewer's level is built with true. use still reports SUCCESS but opens no menu and
        // no screen.
        Player viewer = new Player(new Level(true));
        viewer.getInventory().setItem(0, backpack);
        assertEquals(InteractionResult.SUCCESS, backpack.use(viewer.level(), viewer, InteractionHand.MAIN_HAND));
        assertNull(viewer.containerMenu);
        assertNull(client.screen);
    }

    @Test
    void storedItemsAreSavedAtOnceCutToTheirLimitAndKeptOnReopen() {
        menu = use(InteractionHand.MAIN_HAND);
        // Placing carried stone in menu slot 5 must reach the stack's component at once, before
        // the menu closes, because countUsed reads only the components.
        menu.setCarried(new ItemStack(Items.STONE, 10));
        click(5, 0, ContainerInput.PICKUP);
        assertEquals(1, BackpackPages.countUsed(backpack));
        // A second BackpackContainer over the same stack writes 20 ender pearls to container index
        // 6. The reopen expects 16, so the write is cut to the pearl's stack limit.
        new BackpackContainer(() -> backpack).setItem(6, new ItemStack(Items.ENDER_PEARL, 20));

        player.closeContainer();
        menu = use(InteractionHand.MAIN_HAND);
        // ItemStack's toString gives the count, then the item id.
        assertEquals("10 minecraft:stone", menu.slots.get(5).getItem().toString());
        assertEquals("16 minecraft:ender_pearl", menu.slots.get(6).getItem().toString());
    }

    @Test
    void pagesStayInBoundsAndOnlyTheShownPageTakesOrGives() {
        menu = use(InteractionHand.MAIN_HAND);
        assertFalse(menu.clickMenuButton(player, BackpackMenu.PREVIOUS_PAGE));
        // Seven NEXT_PAGE presses reach page 7, and each returns true.
        for (int page = 1; page < BigBackpack.PAGES; page++) {
            assertTrue(menu.clickMenuButton(player, BackpackMenu.NEXT_PAGE));
        }
        assertFalse(menu.clickMenuButton(player, BackpackMenu.NEXT_PAGE));
        assertEquals(7, menu.getPage());

        // setByPlayer puts 3 stone in menu slot 0, on page 0, even though page 7 is shown.
        menu.slots.get(0).setByPlayer(new ItemStack(Items.STONE, 3));
        // Page 0 is inactive, so PagedSlot.mayPickup is false. Neither the pickup nor the quick
        // move takes the stone: the count stays 3 and nothing is carried.
        click(0, 0, ContainerInput.PICKUP);
        click(0, 0, ContainerInput.QUICK_MOVE);
        assertEquals(3, menu.slots.get(0).getItem().getCount());
        assertTrue(menu.getCarried().isEmpty());
        // Inactive slot 1 also refuses placing, through mayPlace.
        menu.setCarried(new ItemStack(Items.STONE, 2));
        click(1, 0, ContainerInput.PICKUP);
        assertTrue(menu.slots.get(1).getItem().isEmpty());
        // Menu index 378 is slot 0 of page 7, the shown page, so it takes the 2 carried stone.
        click(7 * BigBackpack.PAGE_SIZE, 0, ContainerInput.PICKUP);
        assertEquals(2, menu.slots.get(7 * BigBackpack.PAGE_SIZE).getItem().getCount());
    }

    @Test
    void shiftClickGoesToTheShownPageAndBackHotbarFirst() {
        menu = use(InteractionHand.MAIN_HAND);
        // Page 1 is now shown, which covers menu indices 54 to 107.
        menu.clickMenuButton(player, BackpackMenu.NEXT_PAGE);
        inventory.setItem(9, new ItemStack(Items.STONE, 64));
        // The 64 stone go to the first slot of the shown page, index 54 (PAGE_SIZE), and inventory
        // slot 9 is left empty.
        click(INVENTORY, 0, ContainerInput.QUICK_MOVE);
        assertEquals(64, menu.slots.get(BigBackpack.PAGE_SIZE).getItem().getCount());
        assertTrue(inventory.getItem(9).isEmpty());

        // The move back searches player slots 432 to 467 from the end. Index 467 is hotbar slot 8,
        // which is empty, so the stone lands there and the backpack is empty again.
        click(BigBackpack.PAGE_SIZE, 0, ContainerInput.QUICK_MOVE);
        assertEquals(64, inventory.getItem(8).getCount());
        assertEquals(0, BackpackPages.countUsed(backpack));
    }

    @Test
    void openedBackpackIsNotMovedAndNoBackpackGoesIntoABackpack() {
        menu = use(InteractionHand.MAIN_HAND);
        inventory.setItem(9, new ItemStack(Items.STONE, 5));
        // A pickup on HOTBAR + 0, the opened backpack's own slot, is dropped by blocksClick.
        click(HOTBAR, 0, ContainerInput.PICKUP);
        // For SWAP, button 0 names hotbar slot 0, where the backpack is, so the swap with
        // inventory slot 9 is refused too.
        click(INVENTORY, 0, ContainerInput.SWAP);
        assertSame(backpack, inventory.getItem(0));
        assertTrue(menu.getCarried().isEmpty());

        // PICKUP_ALL is refused for any slot while a held backpack is open, so the one carried
        // stone gathers nothing.
        menu.setCarried(new ItemStack(Items.STONE, 1));
        click(1, 0, ContainerInput.PICKUP_ALL);
        assertEquals(1, menu.getCarried().getCount());

        // Even on the active page 0, PagedSlot.mayPlace refuses a carried backpack.
        menu.setCarried(new ItemStack(TestLoader.backpackItem()));
        click(2, 0, ContainerInput.PICKUP);
        assertTrue(menu.slots.get(2).getItem().isEmpty());
        assertFalse(TestLoader.backpackItem().canFitInsideContainerItems());
    }

    @Test
    void menuClosesOnceTheHandHoldsAnotherStack() {
        menu = use(InteractionHand.MAIN_HAND);
        // While the same stack is still held, the identity check in the menu's supplier matches,
        // so a tick keeps the menu open.
        player.tick();
        assertSame(menu, player.containerMenu);
        // After selecting hotbar slot 1, the main hand holds another stack. The supplier returns
        // null, stillValid turns false, and the next tick closes both the menu and the screen.
        inventory.setSelectedSlot(1);
        player.tick();
        assertNull(player.containerMenu);
        assertNull(client.screen);
    }

    @Test
    void clientMenuDropsClicksOnAnyBackpack() {
        Player viewer = new Player(new Level(true));
        // TYPE.create goes through the Fabric factory with no hand. openedInventoryIndex is
        // therefore -1, and only the client branch of blocksClick can drop the click.
        menu = BackpackMenuTypes.TYPE.create(0, viewer.getInventory());
        viewer.getInventory().setItem(9, new ItemStack(TestLoader.backpackItem()));
        menu.clicked(INVENTORY, 0, ContainerInput.PICKUP, viewer);
        assertTrue(menu.getCarried().isEmpty());
    }

    @Test
    void tooltipCountsUsedSlotsOverAllPagesInGray() {
        menu = use(InteractionHand.MAIN_HAND);
        // Three occupied slots on pages 0 and 7, with index 431 being the very last slot. They
        // hold 66 items, but the tooltip must count 3, since it counts slots and not items.
        menu.slots.get(0).setByPlayer(new ItemStack(Items.STONE, 64));
        menu.slots.get(1).setByPlayer(new ItemStack(Items.STONE, 1));
        menu.slots.get(7 * BigBackpack.PAGE_SIZE + 53).setByPlayer(new ItemStack(Items.ENDER_PEARL, 1));
        List<Component> lines = new ArrayList<>();
        backpack.getItem().appendHoverText(backpack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
        // The first tooltip line must read used slots over TOTAL_SLOTS and be gray.
        assertEquals("3/432 slots used", lines.get(0).getString());
        assertEquals(ChatFormatting.GRAY, ((MutableComponent) lines.get(0)).getColor());
    }
}
