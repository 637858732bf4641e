/*
 * Stand-in for Minecraft's CreativeModeTabs: the vanilla tab keys, and their tabs registered at
 * start.
 */
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");

    private CreativeModeTabs() {
    }

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
    }

    public static void bootstrap(Registry<CreativeModeTab> registry) {
        for (String name : List.of("building_blocks", "natural_blocks", "functional_blocks", "redstone_blocks",
                "tools_and_utilities", "combat", "food_and_drinks", "ingredients")) {
            // Each tab here has no title, icon or contents generator, and the game's search,
            // hotbar, inventory and spawn egg tabs are not registered.
            Registry.register(registry, key(name), new CreativeModeTab());
        }
    }
}
