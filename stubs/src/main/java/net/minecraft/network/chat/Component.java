/*
 * Stand-in for Minecraft's Component: literal text, or a translation key with arguments resolved
 * through the loaded language files.
 */
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }
}
