/*
 * Loading on NeoForge on a dedicated server: the menu-screen event registers no screen.
 */
package com.dalnenex.bigbackpack;

import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class NeoForgeServerLoadTest {
    @Test
    void registersNoScreenOnServer() {
        Minecraft client = TestLoader.neoForge(Dist.DEDICATED_SERVER);
        TestLoader.openClientScreen(client);
        assertNull(client.screen);
    }
}
