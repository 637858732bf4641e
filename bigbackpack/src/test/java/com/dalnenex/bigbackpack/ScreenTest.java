/*
 * The backpack screen over a menu opened by using the backpack: its panel and labels, paging
 * keys, arrows, mouse wheel, narration and the cut title.
 */
package com.dalnenex.bigbackpack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.dalnenex.bigbackpack.client26.BackpackScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.NarratorStatus;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * Runs on the NeoForge client path. Each test opens a new backpack from a ServerPlayer's main hand
 * and works on the BackpackScreen that use puts on client.screen.
 */
class ScreenTest {
    /**
     * Prefix of each drawn-log line for a blit from the panel texture; the tests append position,
     * source, size and sheet size.
     */
    private static final String SHEET = "blit big_backpack:textures/gui/container/backpack.png at ";

    private static Minecraft client;
    private final ServerPlayer player = new ServerPlayer(new Level(false));
    /**
     * load has already set client when this initialiser runs, because JUnit builds each test
     * instance after the static BeforeAll.
     */
    private final List<String> said = client.getNarrator().said;
    private BackpackScreen screen;
    /**
     * left and top place a 176 by 240 panel in the centre of the screen.
     */
    private int left;
    private int top;

    @BeforeAll
    static void load() {
        client = TestLoader.neoForge(Dist.CLIENT);
    }

    @BeforeEach
    void open() {
        client.gameMode = new MultiPlayerGameMode(player);
        // Narration is on and the log is emptied, so a test's list holds only what that test
        // caused.
        client.options.narrator().set(NarratorStatus.ALL);
        said.clear();
        ItemStack backpack = new ItemStack(TestLoader.backpackItem());
        player.getInventory().setItem(0, backpack);
        backpack.use(player.level(), player, InteractionHand.MAIN_HAND);
        screen = (BackpackScreen) client.screen;
        left = (screen.width - 176) / 2;
        top = (screen.height - 240) / 2;
        client.tick();
    }

    /**
     * Presses a key with no scancode or modifiers, then ticks before the test reads the page or
     * the narration. Returns whether the screen used the key.
     */
    private boolean key(int key) {
        boolean used = screen.keyPressed(new KeyEvent(key, 0, 0));
        client.tick();
        return used;
    }

    /**
     * Left-clicks at x 18 or 158 and y 135 from the panel corner. That falls inside the back or
     * forward arrow, drawn 20x18 at x 8 or 148, y 126; e.g. 148 to 168 holds 158 and 126 to 144
     * holds 135.
     */
    private boolean clickArrow(boolean forward) {
        boolean pressed = screen.mouseClicked(new MouseButtonEvent(left + (forward ? 158 : 18), top + 135, 0), false);
        client.tick();
        return pressed;
    }

    /**
     * Draws into a new GuiGraphicsExtractor and returns its log, one string per blit, text or
     * tooltip, in draw order.
     */
    private List<String> draw(int mouseX, int mouseY) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, mouseX, mouseY, 0);
        return graphics.drawn;
    }

    @Test
    void screenDrawsPanelAndLabelsAndNarratesAPageChange() {
        // N steps from page 0 to page 1. The narrator speaks the page as 1-based, out of PAGES.
        assertTrue(key(GLFW.GLFW_KEY_N));
        assertEquals(1, screen.getMenuPage());
        assertEquals(List.of("Page 2 of 8"), said);
        List<String> drawn = draw(0, 0);
        // The panel is drawn first, at the panel corner, from texture origin 0,0.
        assertEquals(SHEET + left + "," + top + " from 0,0 size 176x240 of 256x256", drawn.get(0));
        assertTrue(drawn.contains("text \"Inventory\" at " + (left + 8) + "," + (top + 147) + " colour ff404040"));
        // Centred: half the panel, 88, less half the label's 66 pixels.
        assertTrue(drawn.contains("text \"Page 2 of 8\" at " + (left + 55) + "," + (top + 131) + " colour ff404040"));
    }

    @Test
    void pagingKeysStepOrJumpAndClampAtTheEnds() {
        // On page 0, K is still reported as used, but the page stays 0.
        assertTrue(key(GLFW.GLFW_KEY_K));
        assertEquals(0, screen.getMenuPage());
        // M jumps to page 7. N is then used without moving.
        assertTrue(key(GLFW.GLFW_KEY_M));
        assertTrue(key(GLFW.GLFW_KEY_N));
        assertEquals(7, screen.getMenuPage());
        // K steps back to 6, and J jumps to page 0.
        assertTrue(key(GLFW.GLFW_KEY_K));
        assertEquals(6, screen.getMenuPage());
        assertTrue(key(GLFW.GLFW_KEY_J));
        assertEquals(0, screen.getMenuPage());
        // A has no paging role here, so the screen does not use it.
        assertFalse(key(GLFW.GLFW_KEY_A));
    }

    @Test
    void arrowsSendTheirButtonShowTheirStateAndAreInactiveAtTheEnds() {
        // On page 0 the back arrow does not take the click.
        assertFalse(clickArrow(false));
        // With the mouse over the forward arrow, the back arrow is drawn from 216,18 and the
        // forward arrow from 196,38. A Next page tooltip sits at the mouse.
        List<String> drawn = draw(left + 158, top + 135);
        assertTrue(drawn.contains(SHEET + (left + 8) + "," + (top + 126) + " from 216,18 size 20x18 of 256x256"));
        assertTrue(drawn.contains(SHEET + (left + 148) + "," + (top + 126) + " from 196,38 size 20x18 of 256x256"));
        assertTrue(drawn.contains("tooltip \"Next page\" at " + (left + 158) + "," + (top + 135)));
        List<String> narrated = new ArrayList<>();
        // The screen's second child is the forward arrow; its narration is its tooltip text.
        screen.children().get(1).updateNarration((type, text) -> narrated.add(text.getString()));
        assertEquals(List.of("Next page"), narrated);

        assertTrue(clickArrow(true));
        assertEquals(1, screen.getMenuPage());
        // On page 1 the back arrow's source moves to 176,18, so its look follows the page.
        assertTrue(draw(0, 0).contains(SHEET + (left + 8) + "," + (top + 126) + " from 176,18 size 20x18 of 256x256"));
        assertTrue(clickArrow(false));
        assertEquals(0, screen.getMenuPage());
        // From page 0, M jumps to 7. There the forward arrow does not take the click, and the page
        // stays 7.
        key(GLFW.GLFW_KEY_M);
        assertFalse(clickArrow(true));
        assertEquals(7, screen.getMenuPage());
    }

    @Test
    void wheelTurnsPagesOnlyOverTheArrowStripUpGoingBack() {
        // Scrolling down (-1) at y 135, inside the arrow strip, turns to page 1.
        assertTrue(screen.mouseScrolled(left + 88, top + 135, 0, -1));
        // At y 120, above the strip, the wheel is not taken, so the page stays 1.
        assertFalse(screen.mouseScrolled(left + 88, top + 120, 0, -1));
        assertEquals(1, screen.getMenuPage());
        assertTrue(screen.mouseScrolled(left + 88, top + 135, 0, 1));
        assertEquals(0, screen.getMenuPage());
    }

    @Test
    void onlyPageChangesAreNarratedAndNotWithTheNarratorOff() {
        // A tick with no page change says nothing.
        client.tick();
        assertEquals(List.of(), said);
        client.options.narrator().set(NarratorStatus.OFF);
        // With the narrator off this N still turns to page 1 but says nothing. The next N, to page
        // 2, is then spoken as Page 3 of 8.
        key(GLFW.GLFW_KEY_N);
        assertEquals(List.of(), said);
        client.options.narrator().set(NarratorStatus.ALL);
        key(GLFW.GLFW_KEY_N);
        assertEquals(List.of("Page 3 of 8"), said);
    }

    @Test
    void aTooWideTitleIsCutAndShownWholeOnHover() {
        // With the default title, hovering at x 10, y 8 shows no tooltip.
        assertTrue(draw(left + 10, top + 8).stream().noneMatch(line -> line.startsWith("tooltip")));
        String title = "A backpack with a very long name indeed";
        // A new screen over the same menu, with a title too wide for the panel.
        client.setScreen(new BackpackScreen(screen.getMenu(), player.getInventory(), Component.literal(title)));
        screen = (BackpackScreen) client.screen;
        List<String> drawn = draw(left + 10, top + 8);
        // The title is drawn cut with an ellipsis at 8,6. The same hover now shows the whole title
        // as a tooltip.
        assertTrue(drawn.contains("text \"A backpack with a very ...\" at " + (left + 8) + "," + (top + 6) + " colour ff404040"));
        assertTrue(drawn.contains("tooltip \"" + title + "\" at " + (left + 10) + "," + (top + 8)));
    }
}
