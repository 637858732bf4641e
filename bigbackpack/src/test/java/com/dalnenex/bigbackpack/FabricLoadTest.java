/*
 * The mod loads on Fabric through its main and client entrypoints.
 */
package com.dalnenex.bigbackpack;

import org.junit.jupiter.api.Test;

class FabricLoadTest {
    @Test
    void registersItemPagesMenuTabAndScreen() {
        TestLoader.assertLoaded(TestLoader.fabric());
    }
}
