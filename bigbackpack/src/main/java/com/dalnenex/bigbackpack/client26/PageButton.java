/*
 * Draws one page arrow as a 20 by 18 sprite from the backpack sheet and runs its action when
 * pressed. The same text serves as its message, tooltip and narration.
 */
package com.dalnenex.bigbackpack.client26;

import com.dalnenex.bigbackpack.BigBackpack;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

final class PageButton extends AbstractButton {
    /**
     * BackpackScreen also uses this sheet as its background texture.
     */
    static final Identifier SHEET = BigBackpack.id("textures/gui/container/backpack.png");
    private static final int SHEET_SIZE = 256;
    private static final int WIDTH = 20;
    private static final int HEIGHT = 18;

    private final boolean next;
    private final Runnable action;

    PageButton(int x, int y, boolean next, Component tooltip, Runnable action) {
        super(x, y, WIDTH, HEIGHT, tooltip);
        this.next = next;
        this.action = action;
        this.setTooltip(Tooltip.create(tooltip));
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // The sprite column follows the state, checked in this order: disabled, then hovered or
        // focused, else normal, so a disabled button never shows hover.
        int u;
        if (!active) {
            u = 216;
        } else if (isHoveredOrFocused()) {
            u = 196;
        } else {
            u = 176;
        }
        // The sprite row picks the arrow direction.
        int v = next ? 38 : 18;
        Gui.blit(graphics, SHEET, getX(), getY(), u, v, WIDTH, HEIGHT, SHEET_SIZE, SHEET_SIZE);
    }

    @Override
    public void onPress(InputWithModifiers input) {
        // BackpackScreen passes a runnable that sends the page click to the server.
        action.run();
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        defaultButtonNarrationText(output);
    }
}
