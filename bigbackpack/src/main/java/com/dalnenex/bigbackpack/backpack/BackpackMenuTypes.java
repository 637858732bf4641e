/*
 * Holds the backpack menu type, which must be set before any BackpackMenu is built.
 */
package com.dalnenex.bigbackpack.backpack;

import net.minecraft.world.inventory.MenuType;

public final class BackpackMenuTypes {
    public static MenuType<BackpackMenu> TYPE;

    private BackpackMenuTypes() {
    }
}
