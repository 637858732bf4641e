/*
 * Registers BackpackScreen as the client screen for the backpack menu type, through NeoForge's event
 * or, on Fabric, directly with MenuScreens; BackpackMenuTypes.TYPE must already be set by then.
 */
package com.dalnenex.bigbackpack.client;

import com.dalnenex.bigbackpack.backpack.BackpackMenuTypes;
import com.dalnenex.bigbackpack.client26.BackpackScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public final class BigBackpackClient {
    private BigBackpackClient() {
    }

    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(BackpackMenuTypes.TYPE, BackpackScreen::new);
    }

    public static void registerFabricScreens() {
        MenuScreens.register(BackpackMenuTypes.TYPE, BackpackScreen::new);
    }
}
