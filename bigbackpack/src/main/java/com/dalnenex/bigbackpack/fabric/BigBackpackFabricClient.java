/*
 * Hands client setup to BigBackpackClient, which registers the screens for the Fabric loader.
 */
package com.dalnenex.bigbackpack.fabric;

import com.dalnenex.bigbackpack.client.BigBackpackClient;

import net.fabricmc.api.ClientModInitializer;

public final class BigBackpackFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BigBackpackClient.registerFabricScreens();
    }
}
