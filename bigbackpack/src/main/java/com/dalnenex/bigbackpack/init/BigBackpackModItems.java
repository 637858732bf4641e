/*
 * Declares the mod's item register under the big_backpack namespace with one entry,
 * big_backpack_item, whose supplier builds a BigBackpackItemItem only when the register is
 * processed.
 */
package com.dalnenex.bigbackpack.init;

import com.dalnenex.bigbackpack.item.BigBackpackItemItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BigBackpackModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "big_backpack");
	public static final RegistryObject<Item> BIG_BACKPACK_ITEM = REGISTRY.register("big_backpack_item", () -> new BigBackpackItemItem());
}
