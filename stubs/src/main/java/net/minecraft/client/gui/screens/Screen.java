/*
 * Stand-in for Minecraft's Screen: a titled screen with its widgets. init with the client and the
 * window size sets the client and font, then runs init(); a click presses the widget under it.
 */
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractButton> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    public List<AbstractButton> children() {
        return widgets;
    }

    protected <T extends AbstractButton> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void tick() {
    }

    /**
     * Ignores every key, whereas Minecraft's Screen closes on Escape and moves focus with Tab and
     * the arrow keys.
     */
    public boolean keyPressed(KeyEvent event) {
        return false;
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        return widgets.stream().anyMatch(widget -> widget.mouseClicked(event, doubleClick));
    }

    /**
     * Returns false without asking the widgets, whereas Minecraft passes the scroll to the child
     * under the mouse.
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.extractRenderState(graphics, mouseX, mouseY, partialTick));
    }
}
