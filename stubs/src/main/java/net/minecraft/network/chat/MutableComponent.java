/*
 * Stand-in for Minecraft's MutableComponent: a Component with a colour. A translation fills its
 * arguments into the language file's text; a missing key shows as itself, as in the game.
 */
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.IllegalFormatException;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private ChatFormatting color;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        color = format;
        return this;
    }

    public ChatFormatting getColor() {
        return color;
    }

    @Override
    public String getString() {
        if (args == null) {
            return text;
        }
        String template = Language.getInstance().getOrDefault(text);
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        try {
            return String.format(template, shown);
        } catch (IllegalFormatException e) {
            return template;
        }
    }
}
