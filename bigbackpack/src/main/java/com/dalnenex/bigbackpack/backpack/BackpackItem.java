/*
 * Defines the backpack item: using it on the server opens a BackpackMenu bound to the hand it was
 * used from, and its tooltip shows how many of the 432 slots hold something. On the client the use
 * returns the same result without opening anything.
 */
package com.dalnenex.bigbackpack.backpack;

import java.util.function.Consumer;

import com.dalnenex.bigbackpack.BigBackpack;

import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.ChatFormatting;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;

public class BackpackItem extends Item {
	public BackpackItem(final Item.Properties properties) {
		super(properties.stacksTo(1));
	}

	@Override
	public boolean canFitInsideContainerItems() {
		return false;
	}

	@Override
	public InteractionResult use(final Level level, final Player player, final InteractionHand hand) {
		if (level.isClientSide())
			return InteractionResult.SUCCESS;
		// Only a server-side player opens the menu; the factory passes the hand on so the menu can
		// bind to the stack held there.
		if (player instanceof ServerPlayer serverPlayer) {
			serverPlayer.openMenu(new SimpleMenuProvider(
					(id, inventory, ignored) -> new BackpackMenu(id, inventory, hand),
					Component.translatable("gui.big_backpack.title")));
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public void appendHoverText(final ItemStack stack, final Item.TooltipContext context, final TooltipDisplay display,
			final Consumer<Component> tooltip, final TooltipFlag flag) {
		// The count decodes all eight pages from the stack every time the tooltip is built.
		tooltip.accept(Component.translatable("tooltip.big_backpack.slots", BackpackPages.countUsed(stack),
						BigBackpack.TOTAL_SLOTS)
				.withStyle(ChatFormatting.GRAY));
	}
}
