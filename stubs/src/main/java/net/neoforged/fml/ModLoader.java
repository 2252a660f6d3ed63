// Stand-in for FML.
package net.neoforged.fml;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static boolean loaded;

    /**
     * Mod ids come from a regex over each neoforge.mods.toml found on the classpath, and all
     * registration and setup events are posted in one pass, unlike FML's staged loading pipeline.
     */
    public static synchronized List<ModContainer> load() {
        if (loaded) return MODS;
        loaded = true;
        BuiltInRegistries.BLOCK.getKey(Blocks.AIR);
        ClassLoader loader = ModLoader.class.getClassLoader();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Path.of(toml.toURI())));
                if (!id.find()) throw new IllegalStateException("No modId in " + toml);
                MODS.add(construct(id.group(1), root, loader));
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load mods", e);
        }
        for (ModContainer mod : MODS) {
            IEventBus bus = mod.getEventBus();
            BuiltInRegistries.LOAD_ORDER.forEach(registry -> bus.post(new RegisterEvent(registry)));
            bus.post(new RegisterPayloadHandlersEvent());
            bus.post(new FMLClientSetupEvent());
            bus.post(new RegisterMenuScreensEvent());
            bus.post(new RegisterGuiLayersEvent());
        }
        return MODS;
    }

    private static ModContainer construct(String modId, Path root, ClassLoader loader) throws IOException, ReflectiveOperationException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        ModContainer container = new ModContainer(modId, BusBuilder.builder().build());
        ModLoadingContext.get().setActiveContainer(container);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId)) continue;
            Constructor<?> constructor = type.getConstructors()[0];
            Object[] args = new Object[constructor.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> param = constructor.getParameterTypes()[i];
                // Any parameter that is not a bus or container gets Dist.CLIENT, unlike FML, which
                // rejects unsupported constructor parameter types.
                args[i] = param == IEventBus.class ? container.getEventBus() : param == ModContainer.class ? container : Dist.CLIENT;
            }
            constructor.newInstance(args);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // The subscriber's dist list is ignored here, whereas FML skips subscribers whose
            // value() excludes the running dist.
            if (subscriber == null || !subscriber.modid().equals(modId)) continue;
            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? container.getEventBus() : NeoForge.EVENT_BUS).register(type);
        }
        ModLoadingContext.get().setActiveContainer(null);
        return container;
    }
}
