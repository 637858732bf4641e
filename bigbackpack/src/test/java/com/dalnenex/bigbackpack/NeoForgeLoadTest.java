/*
 * The mod loads on NeoForge, and registers its screen only on a client dist.
 */
package com.dalnenex.bigbackpack;


import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

class NeoForgeLoadTest {
    @Test
    void registersItemPagesMenuTabAndScreen() {
        TestLoader.assertLoaded(TestLoader.neoForge(Dist.CLIENT));
    }
}
