/*
 * Stand-in for Minecraft's Items: the few vanilla items that the example and tests hold.
 */
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    /**
     * Air is a plain Item here; the game's is an AirItem for the air block.
     */
    public static final Item AIR = register("air", 64);
    public static final Item STONE = register("stone", 64);
    public static final Item ENDER_PEARL = register("ender_pearl", 16);

    private Items() {
    }

    private static Item register(String name, int maxStackSize) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key).stacksTo(maxStackSize)));
    }
}
