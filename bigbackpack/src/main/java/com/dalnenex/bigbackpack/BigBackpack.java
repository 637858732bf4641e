/*
 * Holds the mod's namespace and the backpack's size: a page is a 9 by 6 grid of 54 slots, and
 * eight pages give 432 slots. id builds identifiers in that namespace.
 */
package com.dalnenex.bigbackpack;

import net.minecraft.resources.Identifier;

public final class BigBackpack {
    public static final String MOD_ID = "big_backpack";

    public static final int COLUMNS = 9;
    public static final int ROWS = 6;
    public static final int PAGE_SIZE = COLUMNS * ROWS;
    public static final int PAGES = 8;
    public static final int TOTAL_SLOTS = PAGE_SIZE * PAGES;

    private BigBackpack() {
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
