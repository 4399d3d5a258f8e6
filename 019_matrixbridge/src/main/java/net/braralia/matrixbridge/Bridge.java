/*
 * Loads the bridge's JSON config when the mod initializes, starts message syncing through
 * Matrix.Bot, and announces the start once the game has started. The loaded config sits in the
 * static field config, which MessageHandler reads for every template it sends, so startup has to
 * load it before any message goes out.
 */
package net.braralia.matrixbridge;

import java.io.File;

import net.braralia.matrixbridge.config.Config;
import net.braralia.matrixbridge.config.ConfigBuilder;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.FabricLoaderImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import turniplabs.halplibe.util.GameStartEntrypoint;
import turniplabs.halplibe.util.RecipeEntrypoint;

public class Bridge implements ModInitializer, GameStartEntrypoint, RecipeEntrypoint {
    public static final String MOD_ID = "matrix-bridge";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static Config config;

    @Override
    public void onInitialize() {
        config = new ConfigBuilder().initialize(new File(FabricLoaderImpl.INSTANCE.getConfigDir() + "/" + MOD_ID + ".json"));
        Matrix.Bot.startMessageSync();
    }

    @Override
    public void beforeGameStart() {
    }

    @Override
    public void afterGameStart() {
        MessageHandler.serverStart();
    }

    @Override
    public void onRecipesReady() {
    }

    @Override
    public void initNamespaces() {
    }
}
