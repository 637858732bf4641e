/*
 * Shows a backpack menu of eight pages, numbered 0 to 7, above the player inventory, and never
 * changes the page locally. The arrow buttons, the page up, page down, home and end keys, and
 * scrolling over the navigation strip all go through goToPage or press. These send button id 0
 * (back) or 1 (forward) to the menu, once per step. Each tick reads the page back from the menu to
 * enable or disable the arrows and to narrate a change. Labels are cut to fixed widths, and the
 * full title shows as a tooltip when it was cut.
 */
package com.dalnenex.bigbackpack.client;

import com.dalnenex.bigbackpack.backpack.BackpackMenu;

import net.minecraft.class_11908;
import net.minecraft.class_1661;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4065;
import net.minecraft.class_465;
import net.minecraft.class_5348;
import net.minecraft.class_5481;

public class BackpackScreen extends class_465<BackpackMenu> {
    private static final class_2960 TEXTURE = PageButton.SHEET;
    private static final int TEXTURE_SIZE = 256;
    private static final int LABEL_COLOR = 0xFF404040;
    private static final int TITLE_X = 8;
    private static final int TITLE_Y = 6;
    private static final int TITLE_WIDTH = 160;
    private static final int PAGE_Y = 131;
    private static final int PAGE_WIDTH = 108;
    private static final int NAV_X = 8;
    private static final int NAV_Y = 126;
    private static final int NAV_WIDTH = 160;
    private static final int NAV_HEIGHT = 18;
    private static final String ELLIPSIS = "...";

    private PageButton previous;
    private PageButton next;
    /**
     * Last page seen by the tick; -1 means none yet, so the first tick records the opening page
     * without narrating it.
     */
    private int announcedPage = -1;

    public BackpackScreen(BackpackMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        this.field_2792 = 176;
        this.field_2779 = 240;
        // The inventory label sits 93 pixels above the bottom edge: 240 - 93 = 147.
        this.field_25270 = this.field_2779 - 93;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Buttons are added after super.init so they use the leftPos and topPos that call has just
        // set.
        this.previous = this.method_37063(new PageButton(
                this.field_2776 + NAV_X,
                this.field_2800 + NAV_Y,
                false,
                class_2561.method_43471("gui.big_backpack.previous_page"),
                () -> this.press(0)));
        // Offset 8 + 160 - 20 = 148 puts the 20-pixel arrow flush with the right end of the
        // navigation strip.
        this.next = this.method_37063(new PageButton(
                this.field_2776 + NAV_X + NAV_WIDTH - 20,
                this.field_2800 + NAV_Y,
                true,
                class_2561.method_43471("gui.big_backpack.next_page"),
                () -> this.press(1)));
    }

    /**
     * Forwards the button id with the menu's id through the client's interaction handler; does
     * nothing when there is no client or handler.
     */
    private void press(int buttonId) {
        if (this.field_22787 != null && this.field_22787.field_1761 != null) {
            this.field_22787.field_1761.method_2900(((BackpackMenu) this.field_2797).field_7763, buttonId);
        }
    }

    /**
     * Clamps the target to 0..7 and sends one step per page of distance, counted from the page
     * read once at the start. For example, going from page 2 to 5 sends button 1 three times; an
     * equal target sends nothing.
     */
    private void goToPage(int page) {
        int target = Math.max(0, Math.min(7, page));
        int current = ((BackpackMenu) this.field_2797).getPage(); // $class_465 getMenu() --> field_2797
        if (target > current) {
            for (int i = current; i < target; i++) {
                this.press(1);
            }
        } else if (target < current) {
            for (int i = target; i < current; i++) {
                this.press(0);
            }
        }
    }

    public int getMenuPage() {
        return ((BackpackMenu) this.field_2797).getPage();
    }

    @Override
    public BackpackMenu method_17577() { // $class_465 getMenu() --> field_2797
        return (BackpackMenu) this.field_2797;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // A paging key is consumed here and never reaches the default key handling.
        return this.handlePagingKey(input.comp_4795()) || super.method_25404(input);
    }

    // GLFW key codes: page up, page down, home, end
    private boolean handlePagingKey(int keyCode) {
        switch (keyCode) {
            case 266:
                // Page up steps back; on page 0 the clamp makes this send nothing, yet the key is
                // still reported as handled.
                this.goToPage(((BackpackMenu) this.field_2797).getPage() - 1); // $class_465 getMenu() --> field_2797
                return true;
            case 267:
                this.goToPage(((BackpackMenu) this.field_2797).getPage() + 1); // $class_465 getMenu() --> field_2797
                return true;
            case 268:
                this.goToPage(0);
                return true;
            case 269:
                this.goToPage(7);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // The strip spans 160 by 18 pixels from (8, 126) relative to the panel, covering both
        // arrows and the page label between them.
        boolean overNav = mouseX >= this.field_2776 + NAV_X
                && mouseX < this.field_2776 + NAV_X + NAV_WIDTH
                && mouseY >= this.field_2800 + NAV_Y
                && mouseY < this.field_2800 + NAV_Y + NAV_HEIGHT;
        if (overNav && scrollY != 0.0D) {
            // Only the sign of scrollY counts, and a positive value goes back: on page 3 a scrollY
            // of 2.5 targets 3 - 1 = 2.
            this.goToPage(((BackpackMenu) this.field_2797).getPage() - (int) Math.signum(scrollY)); // $class_465 getMenu() --> field_2797
            return true;
        }
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    protected void method_37432() {
        super.method_37432();
        int page = ((BackpackMenu) this.field_2797).getPage(); // $class_465 getMenu() --> field_2797
        // The arrows follow the page the menu currently holds, so the back arrow is off on page 0
        // and the forward arrow is off on page 7.
        this.previous.field_22763 = page > 0;
        this.next.field_22763 = page < 7;
        if (page != this.announcedPage) {
            if (this.announcedPage >= 0) {
                this.narratePage(page);
            }
            this.announcedPage = page;
        }
    }

    /**
     * Announces the page one-based out of 8, unless there is no client or the narrator option
     * equals class_4065.field_18176.
     */
    private void narratePage(int page) {
        if (this.field_22787 == null
                || this.field_22787.field_1690.method_42476().method_41753() == class_4065.field_18176) {
            return;
        }
        class_2561 text = class_2561.method_43469(
                "gui.big_backpack.page", page + 1, 8);
        this.field_22787.method_44713().method_37015(text); // $class_310 getNarrator() --> method_44713()
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) { // $extractBackground --> method_2389
        // Copies the top-left 176 by 240 region of the 256-square sheet, the same sheet the arrow
        // sprites come from.
        Gui.blit(graphics, TEXTURE, this.field_2776, this.field_2800, // $leftPos --> field_2776, $topPos --> field_2800
                0, 0, this.field_2792, this.field_2779, // $imageWidth --> field_2792, $imageHeight --> field_2779
                TEXTURE_SIZE, TEXTURE_SIZE);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) { // $extractRenderState --> method_25394
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        boolean overTitle = mouseX >= this.field_2776 + TITLE_X // $leftPos --> field_2776
                && mouseX < this.field_2776 + TITLE_X + TITLE_WIDTH
                && mouseY >= this.field_2800 + TITLE_Y // $topPos --> field_2800
                && mouseY < this.field_2800 + TITLE_Y + 10;
        // The tooltip appears only when the title is wider than its 160 pixels, which is exactly
        // when the label drawn for it was cut.
        if (overTitle && this.field_22793.method_27525(this.field_22785) > TITLE_WIDTH) { // $font --> field_22793, $title --> field_22785
            Gui.tooltip(graphics, this.field_22793, this.field_22785, mouseX, mouseY);
        }
        // Slot tooltips are drawn last, after the title check.
        this.method_2380(graphics, mouseX, mouseY); // $extractTooltip --> method_2380
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) { // $extractLabels --> method_2388
        graphics.method_51430(this.field_22793, this.cut(this.field_22785, TITLE_WIDTH), // $font --> field_22793, $title --> field_22785
                TITLE_X, TITLE_Y, LABEL_COLOR, false);
        // Label positions are relative to the panel; the y value comes from the constructor.
        graphics.method_51439(this.field_22793, this.field_29347, // $font --> field_22793, $playerInventoryTitle --> field_29347
                this.field_25269, this.field_25270, LABEL_COLOR, false); // $inventoryLabelX --> field_25269, $inventoryLabelY --> field_25270
        class_2561 page = class_2561.method_43469(
                "gui.big_backpack.page", ((BackpackMenu) this.field_2797).getPage() + 1, 8); // $class_465 getMenu() --> field_2797
        class_5481 shownPage = this.cut(page, PAGE_WIDTH);
        // Centred on the panel: with a 60-pixel label, x = 176 / 2 - 60 / 2 = 58.
        graphics.method_51430(this.field_22793, shownPage, // $font --> field_22793
                this.field_2792 / 2 - this.field_22793.method_30880(shownPage) / 2, // $font --> field_22793, $imageWidth --> field_2792
                PAGE_Y, LABEL_COLOR, false);
    }

    /**
     * Returns the text whole when it fits. Otherwise it trims the head to maxWidth minus the
     * ellipsis width and appends "...". With maxWidth 108 and an ellipsis 9 pixels wide, for
     * instance, the head gets 99 pixels. Both branches pass through class_2477's method_30934, so
     * callers draw either result the same way.
     */
    private class_5481 cut(class_2561 text, int maxWidth) {
        if (this.field_22793.method_27525(text) <= maxWidth) {
            return class_2477.method_10517().method_30934(text);
        }
        int room = maxWidth - this.field_22793.method_1727(ELLIPSIS);
        class_5348 head = this.field_22793.method_1714(text, room);
        return class_2477.method_10517().method_30934(
                class_5348.method_29433(head, class_5348.method_29430(ELLIPSIS)));
    }

}
