/*
 * Thin drawing helpers shared by the screen and its buttons. blit draws a w by h region starting
 * at u, v from a tw by th texture sheet with the textured GUI pipeline. tooltip queues a tooltip
 * for the next frame only.
 */
package com.dalnenex.bigbackpack.client26;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

final class Gui {
    private Gui() {
    }

    static void blit(
        GuiGraphicsExtractor g,
        Identifier texture,
        int x,
        int y,
        int u,
        int v,
        int w,
        int h,
        int tw,
        int th
    ) {
        g.blit(RenderPipelines.GUI_TEXTURED, texture, x, y, u, v, w, h, tw, th);
    }

    static void tooltip(GuiGraphicsExtractor g, Font font, Component text, int mouseX, int mouseY) {
        g.setTooltipForNextFrame(font, text, mouseX, mouseY);
    }
}
