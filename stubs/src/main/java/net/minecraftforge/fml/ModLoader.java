// Stand-in for Forge's mod loader: finds a mod by its META-INF/mods.toml, constructs the @Mod
// class beside it with the mod's own event bus, then posts the registry events, common setup and
// client setup.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ModLoader {
    public static ModContainer load(String modId) throws Exception {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(cl.getResources("META-INF/mods.toml"))) {
            Map<String, String> info = readToml(url);
            if (!modId.equals(info.get("modId"))) continue;
            for (String name : classNames(url)) {
                Class<?> c = Class.forName(name, false, cl);
                Mod mod = c.getAnnotation(Mod.class);
                if (mod == null || !mod.value().equals(modId)) continue;
                IEventBus bus = IEventBus.create();
                FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
                ModContainer container = new ModContainer(modId, c.getConstructor().newInstance(), info, bus);
                FMLJavaModLoadingContext.set(null);
                for (IForgeRegistry<?> registry : ForgeRegistries.ALL) bus.post(new RegistryEvent.Register<>(registry));
                bus.post(new FMLCommonSetupEvent());
                // Client setup is posted here even for a server, where Forge posts it only on a
                // physical client.
                bus.post(new FMLClientSetupEvent());
                return container;
            }
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside " + url);
        }
        throw new IllegalStateException("No mods.toml declares " + modId);
    }

    // Reads key = value lines; a dependency's versionRange is kept as "dependency.<its modId>".
    private static Map<String, String> readToml(URL url) throws IOException {
        // Only single-line key = value pairs are read, unlike a TOML parser: multi-line strings
        // and comments after a value are not handled.
        Map<String, String> info = new LinkedHashMap<>();
        String section = "", depId = null;
        try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
            while (in.hasNextLine()) {
                String line = in.nextLine().trim();
                if (line.startsWith("[")) {
                    section = line.replace("[", "").replace("]", "");
                    depId = null;
                } else if (line.contains("=") && !line.startsWith("#")) {
                    String key = line.substring(0, line.indexOf('=')).trim();
                    String value = line.substring(line.indexOf('=') + 1).trim().replaceAll("^\"|\"$", "");
                    if (!section.startsWith("dependencies")) info.put(key, value);
                    else if (key.equals("modId")) depId = value;
                    else if (key.equals("versionRange")) info.put("dependency." + depId, value);
                }
            }
        }
        return info;
    }

    private static List<String> classNames(URL tomlUrl) throws Exception {
        Stream<String> files;
        if (tomlUrl.getProtocol().equals("jar")) {
            JarURLConnection conn = (JarURLConnection) tomlUrl.openConnection();
            files = conn.getJarFile().stream().map(e -> e.getName());
        } else {
            Path root = Paths.get(tomlUrl.toURI()).getParent().getParent();
            files = Files.walk(root).map(p -> root.relativize(p).toString().replace('\\', '/'));
        }
        return files.filter(f -> f.endsWith(".class")).map(f -> f.substring(0, f.length() - 6).replace('/', '.'))
                .collect(Collectors.toList());
    }
}
