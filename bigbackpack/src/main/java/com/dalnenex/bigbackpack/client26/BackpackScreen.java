/*
 * Draws the backpack menu and turns buttons, keys and scrolling into page-change requests. Each
 * request goes to the server as a menu button click. The shown page is read back from the menu's
 * synced data, which containerTick uses to enable the arrow buttons and to narrate page changes.
 * Labels wider than their space are cut with an ellipsis, and the full title shows as a tooltip
 * when hovered.
 */
package com.dalnenex.bigbackpack.client26;

import org.lwjgl.glfw.GLFW;

import com.dalnenex.bigbackpack.BigBackpack;
import com.dalnenex.bigbackpack.backpack.BackpackMenu;

import net.minecraft.client.NarratorStatus;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;

public class BackpackScreen extends AbstractContainerScreen<BackpackMenu> {
    private static final Identifier TEXTURE = PageButton.SHEET;
    private static final int TEXTURE_SIZE = 256;
    private static final int LABEL_COLOR = 0xFF404040;
    private static final int TITLE_X = 8;
    private static final int TITLE_Y = 6;
    private static final int TITLE_WIDTH = 160;
    private static final int PAGE_Y = 131;
    private static final int PAGE_WIDTH = 108;
    private static final int NAV_X = 8;
    private static final int NAV_Y = 126;
    private static final int NAV_WIDTH = 160;
    private static final int NAV_HEIGHT = 18;
    private static final String ELLIPSIS = "...";

    private PageButton previous;
    private PageButton next;
    private int announcedPage = -1;

    public BackpackScreen(BackpackMenu menu, Inventory inventory, Component title) {
        // A 176 by 240 panel, with the inventory label placed just above the player rows at y 157.
        super(menu, inventory, title, 176, 240);
        this.inventoryLabelY = 147;
    }

    @Override
    protected void init() {
        super.init();
        previous = addRenderableWidget(new PageButton(
            leftPos + NAV_X,
            topPos + NAV_Y,
            false,
            Component.translatable("gui.big_backpack.previous_page"),
            () -> press(BackpackMenu.PREVIOUS_PAGE)
        ));
        next = addRenderableWidget(new PageButton(
            leftPos + NAV_X + NAV_WIDTH - 20,
            topPos + NAV_Y,
            true,
            Component.translatable("gui.big_backpack.next_page"),
            () -> press(BackpackMenu.NEXT_PAGE)
        ));
    }

    private void press(int buttonId) {
        // Does nothing without a game mode; otherwise the server handles the click in
        // BackpackMenu.clickMenuButton.
        if (minecraft != null && minecraft.gameMode != null) {
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, buttonId);
        }
    }

    // The server only steps one page at a time, so jumps are sent as repeated steps.
    private void goToPage(int page) {
        // The target is clamped to 0 to 7; e.g. going from page 2 to page 6 sends four NEXT_PAGE
        // clicks.
        int target = Math.max(0, Math.min(BigBackpack.PAGES - 1, page));
        int current = menu.getPage();
        if (target > current) {
            for (int i = current; i < target; i++) {
                press(BackpackMenu.NEXT_PAGE);
            }
        } else if (target < current) {
            for (int i = target; i < current; i++) {
                press(BackpackMenu.PREVIOUS_PAGE);
            }
        }
    }

    @Override
    public BackpackMenu getMenu() {
        return menu;
    }

    public int getMenuPage() {
        return menu.getPage();
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Paging keys are checked before the default handling, so they take priority over other
        // bindings on this screen.
        if (handlePagingKey(event.key())) {
            return true;
        }
        return super.keyPressed(event);
    }

    private boolean handlePagingKey(int keyCode) {
        // J jumps to the first page, K goes back, N goes forward and M jumps to the last; these
        // keys are consumed even when the page cannot move.
        switch (keyCode) {
            case GLFW.GLFW_KEY_J -> goToPage(0);
            case GLFW.GLFW_KEY_K -> goToPage(menu.getPage() - 1);
            case GLFW.GLFW_KEY_M -> goToPage(BigBackpack.PAGES - 1);
            case GLFW.GLFW_KEY_N -> goToPage(menu.getPage() + 1);
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Scrolling counts only over the 160 by 18 nav strip.
        boolean overNav = mouseX >= leftPos + NAV_X && mouseX < leftPos + NAV_X + NAV_WIDTH
            && mouseY >= topPos + NAV_Y && mouseY < topPos + NAV_Y + NAV_HEIGHT;
        if (overNav && scrollY != 0.0) {
            // Scrolling up gives a positive scrollY and goes back; e.g. scrollY 1.0 on page 3
            // requests page 2.
            goToPage(menu.getPage() - (int) Math.signum(scrollY));
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        int page = menu.getPage();
        previous.active = page > 0;
        next.active = page < BigBackpack.PAGES - 1;
        if (page != announcedPage) {
            // announcedPage starts at -1, so the page seen on opening is recorded without being
            // narrated.
            if (announcedPage >= 0) {
                narratePage(page);
            }
            announcedPage = page;
        }
    }

    private void narratePage(int page) {
        if (minecraft == null || minecraft.options.narrator().get() == NarratorStatus.OFF) {
            return;
        }
        // Pages are shown 1-based; e.g. page index 2 is passed as 3 of 8.
        Component text = Component.translatable("gui.big_backpack.page", page + 1, BigBackpack.PAGES);
        minecraft.getNarrator().saySystemNow(text);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Copies the panel from the top-left corner of the 256 by 256 sheet.
        Gui.blit(graphics, TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight, TEXTURE_SIZE, TEXTURE_SIZE);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        boolean overTitle = mouseX >= leftPos + TITLE_X && mouseX < leftPos + TITLE_X + TITLE_WIDTH
            && mouseY >= topPos + TITLE_Y && mouseY < topPos + TITLE_Y + 10;
        // The tooltip appears only when the title was cut, and it must be requested again each
        // frame it should stay.
        if (overTitle && font.width(title) > TITLE_WIDTH) {
            Gui.tooltip(graphics, font, title, mouseX, mouseY);
        }
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.text(font, cut(title, TITLE_WIDTH), TITLE_X, TITLE_Y, LABEL_COLOR, false);
        graphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, LABEL_COLOR, false);
        Component page = Component.translatable("gui.big_backpack.page", menu.getPage() + 1, BigBackpack.PAGES);
        FormattedCharSequence shownPage = cut(page, PAGE_WIDTH);
        // Centers the page label: its x is half the panel width, 88, minus half the width of the
        // shown text.
        graphics.text(font, shownPage, imageWidth / 2 - font.width(shownPage) / 2, PAGE_Y, LABEL_COLOR, false);
    }

    // Shortens text wider than maxWidth and ends it with an ellipsis.
    private FormattedCharSequence cut(Component text, int maxWidth) {
        if (font.width(text) <= maxWidth) {
            return Language.getInstance().getVisualOrder(text);
        }
        // Leaves room for the ellipsis so the cut text plus ELLIPSIS fits in maxWidth;
        // getVisualOrder orders the text for display, including right-to-left scripts.
        int room = maxWidth - font.width(ELLIPSIS);
        FormattedText head = font.substrByWidth(text, room);
        return Language.getInstance().getVisualOrder(
            FormattedText.composite(head, FormattedText.of(ELLIPSIS))
        );
    }
}
