/*
 * Stand-in for Minecraft's Language: the en_us translations of every assets/<namespace>/lang/
 * en_us.json on the classpath, loaded on first use.
 */
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public final class Language {
    private static final String FILE = "lang/en_us.json";
    private static Language instance;

    private final Map<String, String> translations = new HashMap<>();

    private Language() {
        ClassLoader loader = Language.class.getClassLoader();
        try {
            List<String> files = new ArrayList<>();
            for (URL root : Collections.list(loader.getResources("assets"))) {
                if (root.getProtocol().equals("jar")) {
                    ((JarURLConnection) root.openConnection()).getJarFile().stream()
                            .map(JarEntry::getName).filter(name -> name.matches("assets/[^/]+/" + FILE)).forEach(files::add);
                } else {
                    try (Stream<Path> children = Files.list(Path.of(root.toURI()))) {
                        children.forEach(child -> files.add("assets/" + child.getFileName() + "/" + FILE));
                    }
                }
            }
            for (String file : files) {
                try (InputStream in = loader.getResourceAsStream(file)) {
                    if (in != null) {
                        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                                .entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Loads once and is never replaced, whereas the game swaps in a new instance when the selected
     * language changes.
     */
    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }

    /**
     * Gives the plain string with no styling or right-to-left reordering, unlike the game, which
     * applies both.
     */
    public FormattedCharSequence getVisualOrder(FormattedText text) {
        return text::getString;
    }
}
