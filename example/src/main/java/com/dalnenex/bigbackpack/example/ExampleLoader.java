/*
 * The start: does the loader's part over the stand-in host in stubs/. Given "neoforge" it builds
 * the mod bus, sets the client dist, builds BigBackpackNeoForge, then fires registration, the
 * creative-tab event for each tab and the menu-screen event. Given "fabric" it calls the
 * entrypoints that fabric.mod.json names, main then client, as Fabric Loader does, then the tab
 * event. Either way it prints what got registered, then plays: a player uses the backpack,
 * shift-clicks stone onto page 1 and ender pearls onto page 2, closes it, reads its tooltip and
 * opens it again. With that screen open and the narrator on, it turns pages with the keys N, M
 * and J, the forward arrow and the mouse wheel, and prints what the screen drew.
 */
package com.dalnenex.bigbackpack.example;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;

import com.dalnenex.bigbackpack.BigBackpack;
import com.dalnenex.bigbackpack.backpack.BackpackMenu;
import com.dalnenex.bigbackpack.client26.BackpackScreen;
import com.dalnenex.bigbackpack.neoforge.BigBackpackNeoForge;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.NarratorStatus;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.lwjgl.glfw.GLFW;

public final class ExampleLoader {
    private ExampleLoader() {
    }

    /**
     * Runs one loader, then three phases in a fixed order on one client; each phase reads the
     * client state the one before left. The client is built first because its constructor sets the
     * instance that Minecraft.getInstance() returns, which button tooltips read when drawn.
     */
    public static void main(String[] args) throws Exception {
        Minecraft client = new Minecraft();
        // Exactly one argument picks the loader; no argument or more than one gives the empty
        // string, which falls to the default branch.
        String loader = args.length == 1 ? args[0] : "";
        switch (loader) {
            case "neoforge" -> loadNeoForge();
            case "fabric" -> loadFabric();
            default -> throw new IllegalArgumentException("Give the loader to start as: neoforge or fabric");
        }
        // printRegistrations opens a screen and then clears it, so play starts with client.screen
        // null. useScreen then needs play to leave the reopened BackpackScreen open in
        // client.screen, or its cast fails.
        printRegistrations(client);
        play(client);
        useScreen(client);
    }

    /**
     * The mod is built with the bus before any event is posted, because a post reaches only the
     * listeners added by then. The dist is set before construction so that any check the
     * constructor makes sees the client.
     */
    private static void loadNeoForge() {
        IEventBus modBus = BusBuilder.builder().build();
        FMLEnvironment.dist = Dist.CLIENT;
        new BigBackpackNeoForge(modBus);
        // Posts one RegisterEvent per registry in the registry of registries, each carrying that
        // registry, so a listener can pick out the ones it fills.
        BuiltInRegistries.REGISTRY.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        // Tab contents are built after registration, so the items registered above exist when a
        // listener adds them.
        forEachTab((key, tab) -> modBus.post(new BuildCreativeModeTabContentsEvent(tab, key)));
        modBus.post(new RegisterMenuScreensEvent());
    }

    /**
     * Reads fabric.mod.json from the classpath root; if the file is absent, getResourceAsStream
     * gives null and building the InputStreamReader throws NullPointerException.
     */
    private static void loadFabric() throws Exception {
        JsonObject entrypoints;
        try (Reader in = new InputStreamReader(ExampleLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        ((ModInitializer) entrypoint(entrypoints, "main")).onInitialize();
        ((ClientModInitializer) entrypoint(entrypoints, "client")).onInitializeClient();
        // For each tab, fires that tab's modify-output event with an output that appends to the
        // tab's display list. A tab that no listener registered for gets a fresh event whose
        // invoker adds nothing.
        forEachTab((key, tab) -> CreativeModeTabEvents.modifyOutputEvent(key).invoker().modifyOutput(tab.getDisplayItems()::add));
    }

    /**
     * Instantiates only the first class name listed under the key, through its public no-argument
     * constructor. A missing key or an empty array throws, and the caller's cast throws
     * ClassCastException if the class lacks the expected interface.
     */
    private static Object entrypoint(JsonObject entrypoints, String kind) throws ReflectiveOperationException {
        return Class.forName(entrypoints.getAsJsonArray(kind).get(0).getAsString()).getConstructor().newInstance();
    }

    /**
     * Pairs each tab with the ResourceKey built from its id, which is the form both loaders' tab
     * events are keyed by.
     */
    private static void forEachTab(BiConsumer<ResourceKey<CreativeModeTab>, CreativeModeTab> action) {
        for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            action.accept(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id), BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id));
        }
    }

    /**
     * Prints every entry of any registry whose id is in the mod's namespace, the backpack item's
     * default stack size and each tab that holds items. It then checks the screen binding by
     * opening the screen for the backpack menu type with a throwaway player.
     */
    private static void printRegistrations(Minecraft client) {
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            for (Identifier id : registry.keySet()) {
                if (id.namespace().equals(BigBackpack.MOD_ID)) {
                    System.out.println("Registered " + registry.key().identifier() + " " + id);
                }
            }
        }
        System.out.println("Item stacks to " + BuiltInRegistries.ITEM.getValue(BigBackpack.id("big_backpack_item")).getDefaultMaxStackSize());
        forEachTab((key, tab) -> {
            if (!tab.getDisplayItems().isEmpty()) {
                System.out.println("Creative tab " + key.identifier() + " holds " + tab.getDisplayItems());
            }
        });
        Player viewer = new Player(new Level(true));
        // If no screen is bound to the menu type, MenuScreens.create opens nothing and the next
        // line throws NullPointerException on client.screen.
        MenuScreens.create(BuiltInRegistries.MENU.getValue(BigBackpack.id("big_backpack_gui")).create(0, viewer.getInventory()),
                client, viewer.getInventory(), Component.translatable("gui.big_backpack.title"));
        System.out.println("Screen for big_backpack:big_backpack_gui: " + client.screen.getClass().getName());
        // Clears the screen so this check leaves nothing open for play.
        client.setScreen(null);
    }

    /**
     * Acts as a server-side player. Inventory slot 0 holds the backpack, and slots 9 and 10 hold
     * 64 stone and 16 ender pearls. Two quick moves with a page turn between them fill two pages.
     */
    private static void play(Minecraft client) {
        ServerPlayer player = new ServerPlayer(new Level(false));
        // Set before the first use, so anything that reaches the player through client.gameMode
        // finds this one.
        client.gameMode = new MultiPlayerGameMode(player);
        Inventory inventory = player.getInventory();
        ItemStack backpack = new ItemStack(BuiltInRegistries.ITEM.getValue(BigBackpack.id("big_backpack_item")));
        inventory.setItem(0, backpack);
        inventory.setItem(9, new ItemStack(Items.STONE, 64));
        inventory.setItem(10, new ItemStack(Items.ENDER_PEARL, 16));
        System.out.println("Use: " + backpack.use(player.level(), player, InteractionHand.MAIN_HAND));
        // use is expected to have made a BackpackMenu the player's container menu; anything else
        // makes this cast throw.
        BackpackMenu menu = (BackpackMenu) player.containerMenu;
        System.out.println("Open menu " + menu.getClass().getSimpleName() + ", screen " + client.screen.getClass().getSimpleName()
                + " titled \"" + client.screen.getTitle().getString() + "\"");
        // Inventory slot 9 is menu slot 432, the first after the backpack's 432.
        menu.clicked(BigBackpack.TOTAL_SLOTS, 0, ContainerInput.QUICK_MOVE, player);
        System.out.println("Forward button: " + menu.clickMenuButton(player, BackpackMenu.NEXT_PAGE) + ", page " + (menu.getPage() + 1));
        // TOTAL_SLOTS + 1 is the menu slot after the stone's, which by the same layout holds the
        // pearls from inventory slot 10. It is shift-clicked after the page turn above.
        menu.clicked(BigBackpack.TOTAL_SLOTS + 1, 0, ContainerInput.QUICK_MOVE, player);
        player.closeContainer();
        backpack.getItem().appendHoverText(backpack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT,
                line -> System.out.println("Tooltip: " + line.getString()), TooltipFlag.NORMAL);
        backpack.use(player.level(), player, InteractionHand.MAIN_HAND);
        // Reopening builds a new container menu, so the reference is read again rather than
        // reusing the closed one.
        menu = (BackpackMenu) player.containerMenu;
        // Takes menu slots 0 to PAGES * PAGE_SIZE - 1 as the backpack's pages in order: page p
        // covers p * PAGE_SIZE up to (p + 1) * PAGE_SIZE. Only non-empty stacks are printed.
        for (int page = 0; page < BigBackpack.PAGES; page++) {
            System.out.println("Reopened, page " + (page + 1) + " holds " + menu.slots.subList(page * BigBackpack.PAGE_SIZE,
                    (page + 1) * BigBackpack.PAGE_SIZE).stream().map(Slot::getItem).filter(stack -> !stack.isEmpty()).toList());
        }
    }

    /**
     * Narration is switched on and the screen is ticked once before any input, so every step below
     * runs with the narrator on; each step then ticks again before its page is read.
     */
    private static void useScreen(Minecraft client) {
        BackpackScreen screen = (BackpackScreen) client.screen;
        client.options.narrator().set(NarratorStatus.ALL);
        client.tick();
        // The panel is 176 by 240, centred; the arrow strip runs from (8, 126) to (168, 144) on it.
        int left = (screen.width - 176) / 2;
        int stripY = (screen.height - 240) / 2 + 135;
        step(client, "Key N", () -> screen.keyPressed(new KeyEvent(GLFW.GLFW_KEY_N, 0, 0)));
        // Clicks at x = 125 + 158 = 283, which is panel x 158, 10 pixels short of the strip's
        // right end at 168.
        step(client, "Click on the forward arrow", () -> screen.mouseClicked(new MouseButtonEvent(left + 158, stripY, 0), false));
        // Panel x 88 is the strip's middle, (8 + 168) / 2, and a scrollY of 1 is one notch up.
        step(client, "Wheel up over the arrow strip", () -> screen.mouseScrolled(left + 88, stripY, 0, 1));
        step(client, "Key M", () -> screen.keyPressed(new KeyEvent(GLFW.GLFW_KEY_M, 0, 0)));
        step(client, "Key J", () -> screen.keyPressed(new KeyEvent(GLFW.GLFW_KEY_J, 0, 0)));
        // Draws one frame with the mouse still on the forward arrow, so hover-dependent output
        // such as a tooltip is recorded along with the rest.
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, left + 158, stripY, 0);
        graphics.drawn.forEach(line -> System.out.println("Drawn: " + line));
    }

    /**
     * Runs one input, then ticks the client so the screen's tick follows the input. It prints the
     * page, counted from 1, read back from whatever screen client.screen holds after the tick.
     */
    private static void step(Minecraft client, String input, Runnable action) {
        action.run();
        client.tick();
        System.out.println(input + ": page " + (((BackpackScreen) client.screen).getMenuPage() + 1));
    }
}
