/*
 * Stand-in for Minecraft's Font with a fixed glyph width of 6 pixels.
 */
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int GLYPH_WIDTH = 6;

    public int width(String text) {
        return text.length() * GLYPH_WIDTH;
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    public int width(FormattedCharSequence text) {
        return width(text.text());
    }

    /**
     * Keeps maxWidth / 6 characters, so 20 gives 3, where Minecraft measures each glyph.
     */
    public FormattedText substrByWidth(FormattedText text, int maxWidth) {
        String string = text.getString();
        return FormattedText.of(string.substring(0, Math.min(string.length(), Math.max(0, maxWidth) / GLYPH_WIDTH)));
    }
}
