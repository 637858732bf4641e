/*
 * Draws one 20 by 18 arrow for the backpack screen straight from the backpack sheet, choosing the
 * sprite column by state and the row by direction, and runs the screen's action on click. The same
 * text serves as the button's message, tooltip and narration.
 */
package com.dalnenex.bigbackpack.client;

import com.dalnenex.bigbackpack.BigBackpack;

import net.minecraft.class_11907;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

/**
 * Backpack page-arrow widget, drawing its sprite by hand.
 */
final class PageButton extends class_4264 {

    /**
     * Shared with the screen, which draws its background from this sheet.
     */
    static final class_2960 SHEET = BigBackpack.id("textures/gui/container/backpack.png");
    /** The sheet's true pixel dimensions: blit needs them to slice the right band. */
    private static final int SHEET_SIZE = 256;
    private static final int WIDTH = 20;
    private static final int HEIGHT = 18;

    private final boolean next;
    private final Runnable action;

    PageButton(int x, int y, boolean next, class_2561 tooltip, Runnable action) {
        // The tooltip text is also passed as the message, which the narration reads.
        super(x, y, WIDTH, HEIGHT, tooltip);
        this.next = next;
        this.action = action;
        this.method_47400(class_7919.method_47407(tooltip)); // $setTooltip --> method_47400, $Tooltip.create --> method_47407
    }

    @Override
    protected void method_75752(class_332 graphics, int mouseX, int mouseY, float partialTick) { // $extractContents --> method_75752
        this.drawSprite(graphics);
    }

    private void drawSprite(class_332 graphics) {
        int u;
        // Columns sit 20 pixels apart, one button width: 176 normal, 196 hovered or focused, 216
        // inactive; inactive wins over hovered.
        if (!this.field_22763) { // $active --> field_22763
            u = 216;
        } else if (this.method_25367()) { // $isHoveredOrFocused --> method_25367
            u = 196;
        } else {
            u = 176;
        }
        // The back arrow's row starts at 18 and the forward arrow's at 38, 20 pixels lower.
        int v = this.next ? 38 : 18;
        Gui.blit(graphics, SHEET,
                this.method_46426(), this.method_46427(), // $getX --> method_46426, $getY --> method_46427
                u, v,
                WIDTH, HEIGHT,
                SHEET_SIZE, SHEET_SIZE);
    }

    @Override
    public void method_25306(class_11907 event) { // $onClick --> method_25306
        // Runs the screen's action, which sends a single step through press without the clamp
        // goToPage applies.
        this.action.run();
    }

    @Override
    protected void method_47399(class_6382 output) { // $updateWidgetNarration --> method_47399
        // Narrates the message text passed to the constructor.
        this.method_37021(output); // $defaultButtonNarrationText --> method_37021
    }
}
