// Stand-in for FML.
package net.neoforged.fml.config;

import java.nio.file.Path;
import java.util.*;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    /**
     * Only SERVER exists here, unlike FML, which also has COMMON, CLIENT and STARTUP.
     */
    public enum Type { SERVER }

    private static final List<ModConfig> CONFIGS = new ArrayList<>();
    private final Type type;
    private final ModConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ModConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public static void register(ModConfig config) { CONFIGS.add(config); }

    public String getFileName() { return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"; }

    public static void load(Type type, Path dir) {
        CONFIGS.stream().filter(c -> c.type == type).forEach(c -> c.spec.load(dir.resolve(c.getFileName())));
    }

    public static void unload(Type type) { CONFIGS.stream().filter(c -> c.type == type).forEach(c -> c.spec.unload()); }
}
