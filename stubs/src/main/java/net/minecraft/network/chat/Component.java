// Stand-in for Minecraft: chat text, literal or translated from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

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
        StringBuilder out = new StringBuilder();
        String format = language().getOrDefault(text, text);
        int next = 0, at;
        for (int from = 0; ; from = at + 2) {
            at = format.indexOf("%s", from);
            if (at < 0) return out.append(format.substring(from)).toString();
            Object arg = next < args.length ? args[next++] : "";
            out.append(format, from, at).append(arg instanceof Component c ? c.getString() : String.valueOf(arg));
        }
    }

    @Override public String toString() { return getString(); }

    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        try {
            for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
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
