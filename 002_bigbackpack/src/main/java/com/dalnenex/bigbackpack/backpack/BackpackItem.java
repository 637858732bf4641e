/*
 * Defines the backpack item: using it on the server opens a BackpackMenu bound to the hand it was
 * used from, and its tooltip shows how many of the 432 slots hold something. On the client the use
 * returns the same result without opening anything.
 */
package com.dalnenex.bigbackpack.backpack;

import java.util.function.Consumer;

import com.dalnenex.bigbackpack.BigBackpack;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class BackpackItem extends class_1792 {
	public BackpackItem(final class_1792.class_1793 properties) {
		super(properties.method_7889(1));
	}

	@Override
	public boolean method_31568() {
		return false;
	}

	@Override
	public class_1269 method_7836(final class_1937 level, final class_1657 player, final class_1268 hand) {
		if (level.method_8608())
			return class_1269.field_5812;
		// Only a server-side player opens the menu; the factory passes the hand on so the menu can
		// bind to the stack held there.
		if (player instanceof class_3222 serverPlayer) {
			serverPlayer.method_17355(new class_747(
					(id, inventory, ignored) -> new BackpackMenu(id, inventory, hand),
					class_2561.method_43471("gui.big_backpack.title")));
		}
		return class_1269.field_5812;
	}

	@Override
	public void method_67187(final class_1799 stack, final class_1792.class_9635 context, final class_10712 display,
			final Consumer<class_2561> tooltip, final class_1836 flag) {
		// The count decodes all eight pages from the stack every time the tooltip is built.
		tooltip.accept(class_2561.method_43469("tooltip.big_backpack.slots", BackpackPages.countUsed(stack),
						BigBackpack.TOTAL_SLOTS)
				.method_27692(class_124.field_1080));
	}
}
