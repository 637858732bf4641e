/*
 * Stand-in for Minecraft's GuiGraphicsExtractor: instead of rendering, it records each blit, text,
 * item and tooltip it is given, in screen coordinates. A blit of a texture missing from the
 * classpath is marked missing.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();
    private int originX;
    private int originY;

    public void translate(int x, int y) {
        originX += x;
        originY += y;
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        boolean missing = getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null;
        drawn.add("blit " + texture + (missing ? " (missing)" : "") + " at " + at(x, y) + " from " + (int) u + "," + (int) v
                + " size " + width + "x" + height + " of " + textureWidth + "x" + textureHeight);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, Language.getInstance().getVisualOrder(text), x, y, color, shadow);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        drawn.add("text \"" + text.text() + "\" at " + at(x, y) + " colour " + Integer.toHexString(color));
    }

    public void item(ItemStack stack, int x, int y) {
        drawn.add("item " + stack + " at " + at(x, y));
    }

    /**
     * Records the tooltip at once at the raw mouse coordinates, ignoring the translation;
     * Minecraft defers it and draws it after the rest of the frame.
     */
    public void setTooltipForNextFrame(Font font, Component text, int x, int y) {
        drawn.add("tooltip \"" + text.getString() + "\" at " + x + "," + y);
    }

    private String at(int x, int y) {
        return (originX + x) + "," + (originY + y);
    }
}
