/*
 * Thin wrappers for the drawing calls that BackpackScreen and PageButton share: a sized-texture
 * blit through class_10799.field_56883 and a single-text tooltip.
 */
package com.dalnenex.bigbackpack.client;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** The one place screen code touches GUI drawing calls. */
final class Gui {
    private Gui() {
    }

    /** A textured blit through the textured GUI pipeline. */
    static void blit(class_332 g, class_2960 texture, int x, int y,
            int u, int v, int width, int height, int textureWidth, int textureHeight) {
        // textureWidth and textureHeight give the sheet's full size, so u, v, width and height are
        // read as pixels on it.
        g.method_25290(class_10799.field_56883, texture, x, y, u, v,
                width, height, textureWidth, textureHeight);
    }

    /** A text tooltip. */
    static void tooltip(class_332 g, class_327 font, class_2561 text, int mouseX, int mouseY) {
        g.method_51438(font, text, mouseX, mouseY);
    }
}
