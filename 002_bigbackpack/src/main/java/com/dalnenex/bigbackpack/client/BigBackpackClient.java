/*
 * Registers BackpackScreen as the client screen for the backpack menu type; BackpackMenuTypes.TYPE
 * must already be set when the event fires.
 */
package com.dalnenex.bigbackpack.client;

import com.dalnenex.bigbackpack.backpack.BackpackMenuTypes;
import com.dalnenex.bigbackpack.client26.BackpackScreen;

import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public final class BigBackpackClient {
    private BigBackpackClient() {
    }

    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(BackpackMenuTypes.TYPE, BackpackScreen::new);
    }
}
