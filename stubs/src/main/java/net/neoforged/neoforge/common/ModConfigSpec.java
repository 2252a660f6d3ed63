// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /**
     * Reads flat key = value lines only, with no TOML sections or quoting, unlike NeoForge, which
     * parses the file as TOML.
     */
    public void load(Path file) {
        try {
            if (!Files.exists(file)) {
                StringBuilder text = new StringBuilder();
                for (ConfigValue<?> v : values) {
                    for (String line : v.comment) text.append("#").append(line).append("\n");
                    if (v.min != null) text.append("#Range: ").append(v.min).append(" ~ ").append(v.max).append("\n");
                    text.append(v.path).append(" = ").append(v.def).append("\n\n");
                }
                Files.createDirectories(file.getParent());
                Files.writeString(file, text);
            }
            Map<String, String> read = new HashMap<>();
            for (String line : Files.readAllLines(file)) {
                int eq = line.indexOf('=');
                if (!line.strip().startsWith("#") && eq > 0) read.put(line.substring(0, eq).strip(), line.substring(eq + 1).strip());
            }
            // Missing, unparsable or out-of-range entries fall back to the default in memory only,
            // whereas NeoForge corrects the file and saves it.
            values.forEach(v -> v.load(read.get(v.path)));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot load config " + file, e);
        }
    }

    public void unload() { values.forEach(v -> v.value = null); }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] comment = new String[0];

        public Builder comment(String... comment) {
            this.comment = comment;
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = new String[0];
            return value;
        }

        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path, comment, defaultValue)); }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, comment, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, comment, defaultValue, min, max));
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T extends Comparable<? super T>> {
        final String path;
        final String[] comment;
        final T def, min, max;
        private final Function<String, T> parser;
        T value;

        ConfigValue(String path, String[] comment, T def, T min, T max, Function<String, T> parser) {
            this.path = path;
            this.comment = comment;
            this.def = def;
            this.min = min;
            this.max = max;
            this.parser = parser;
        }

        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }

        /**
         * Only changes the in-memory value, whereas NeoForge's set writes into the backing config,
         * which a save call then persists.
         */
        public void set(T value) { this.value = value; }

        void load(String raw) {
            T parsed = null;
            try {
                parsed = raw == null ? null : parser.apply(raw);
            } catch (NumberFormatException ignored) {
            }
            boolean inRange = parsed != null && (min == null || parsed.compareTo(min) >= 0 && parsed.compareTo(max) <= 0);
            value = inRange ? parsed : def;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String[] comment, boolean def) {
            super(path, comment, def, null, null, s -> s.equals("true") ? Boolean.TRUE : s.equals("false") ? Boolean.FALSE : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String[] comment, int def, int min, int max) { super(path, comment, def, min, max, Integer::valueOf); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, String[] comment, double def, double min, double max) { super(path, comment, def, min, max, Double::valueOf); }
    }
}
