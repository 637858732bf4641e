/*
 * Binds the backpack menu type to its screen, on the client only; during client setup it queues
 * the binding through enqueueWork instead of running it directly in the event handler.
 */
package com.dalnenex.bigbackpack.init;

import com.dalnenex.bigbackpack.client.gui.BigBackpackGUIScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BigBackpackModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			// BigBackpackGUIScreen::new fits because its constructor takes the menu, the player
			// inventory and the title component.
			MenuScreens.m_96206_(BigBackpackModMenus.BIG_BACKPACK_GUI, BigBackpackGUIScreen::new);
		});
	}
}
