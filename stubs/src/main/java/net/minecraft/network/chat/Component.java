// Stand-in for Minecraft.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.*;
import java.net.*;
import java.util.*;

public final class Component {
    private static Map<String, String> language;
    private final String text;
    private final boolean translate;
    private final Object[] args;

    private Component(String text, boolean translate, Object... args) {
        this.text = text;
        this.translate = translate;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, false); }

    public static Component empty() { return literal(""); }

    public static Component translatable(String key, Object... args) { return new Component(key, true, args); }

    public String getString() {
        if (!translate) return text;
        // Formats with String.format here, which throws on a malformed pattern; Minecraft's
        // translation substitutes only %s-style arguments.
        return String.format(language().getOrDefault(text, text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }

    @Override public String toString() { return getString(); }

    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        try {
            for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                // Reads lang files only from class path directories and never from jars, unlike
                // Minecraft's resource loading.
                if (!assets.getProtocol().equals("file")) continue;
                File[] namespaces = new File(assets.toURI()).listFiles();
                for (File ns : namespaces == null ? new File[0] : namespaces) {
                    File lang = new File(ns, "lang/en_us.json");
                    if (!lang.isFile()) continue;
                    try (Reader reader = new FileReader(lang)) {
                        language.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
        return language;
    }
}
