// Stand-in for Fabric Loader's Knot server launcher: a plain replacement so the mod's code can run; not the real Fabric Loader.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/** Reads the mods' fabric.mod.json, applies their mixins, runs their main entrypoints, then the server. */
public final class KnotServer {
    private static final Logger LOGGER = LogManager.getLogger("Knot");

    public static void main(String[] args) {
        try {
            launch();
        } catch (Throwable t) {
            LOGGER.fatal("Server crashed", t instanceof InvocationTargetException e ? e.getCause() : t);
            System.exit(1);
        }
        System.exit(0);
    }

    private static void launch() throws Exception {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(Path.of(entry).toUri().toURL());
        }
        KnotClassLoader loader = new KnotClassLoader(urls.toArray(URL[]::new), KnotServer.class.getClassLoader());
        MixinServiceKnot.loader = loader;
        Thread.currentThread().setContextClassLoader(loader);

        List<String> entrypoints = new ArrayList<>();
        List<String> mixinConfigs = new ArrayList<>();
        for (URL url : Collections.list(loader.findResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                LOGGER.info("Loading mod {}", mod.get("id").getAsString());
                // Only main entrypoints and mixin configs given as plain strings are read, and
                // getAsString throws on an object entry; real Fabric Loader also accepts object
                // entries and runs server entrypoints on a dedicated server.
                if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has("main")) {
                    mod.getAsJsonObject("entrypoints").getAsJsonArray("main").forEach(e -> entrypoints.add(e.getAsString()));
                }
                if (mod.has("mixins")) {
                    mod.getAsJsonArray("mixins").forEach(e -> mixinConfigs.add(e.getAsString()));
                }
            }
        }

        MixinBootstrap.init();
        mixinConfigs.forEach(Mixins::addConfiguration);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        loader.transformer = MixinServiceKnot.transformer;

        // From here on, the game, Fabric API and the mods are the loader's classes: reached by reflection.
        Method onInitialize = loader.loadClass("net.fabricmc.api.ModInitializer").getMethod("onInitialize");
        for (String entrypoint : entrypoints) {
            onInitialize.invoke(loader.loadClass(entrypoint).getConstructor().newInstance());
        }
        Class<?> server = loader.loadClass("net.minecraft.server.MinecraftServer");
        // The launch arguments never reach the game here, unlike real Fabric Loader, which passes
        // them on to the game's own main class.
        server.getMethod("run").invoke(server.getConstructor().newInstance());
    }
}
