// Stand-in for FML.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, IEventBus getEventBus) {
    /**
     * Only adds the config to a static list, unlike FML, whose config tracker also loads the file
     * at the matching lifecycle stage.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { ModConfig.register(new ModConfig(type, spec, modId)); }
}
