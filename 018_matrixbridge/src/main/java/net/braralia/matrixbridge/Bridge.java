package net.braralia.matrixbridge;

import java.io.File;
import java.util.Arrays;
import java.util.logging.Logger;

import net.braralia.matrixbridge.config.Config;
import net.braralia.matrixbridge.config.ConfigBuilder;
import net.braralia.matrixbridge.events.MatrixMessageReceivedCallback;
import net.braralia.matrixbridge.events.MinecraftPlayerChatCallback;
import net.braralia.matrixbridge.events.MinecraftPlayerDeathCallback;
import net.braralia.matrixbridge.events.MinecraftPlayerJoinCallback;
import net.braralia.matrixbridge.events.MinecraftPlayerLeftCallback;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

public class Bridge implements ModInitializer {
    public static final String MOD_ID = "matrix-bridge";
    public static final Logger LOGGER = Logger.getLogger(MOD_ID);
    public static Config config;
    public static MinecraftServer server;

    @Override
    public void onInitialize() {
        // Initialize our configuration file and kick off the background task
        config = new ConfigBuilder().initialize(new File(FabricLoaderImpl.INSTANCE.getConfigDir() + "/matrix-bridge.json"));
        Matrix.Bot.startMessageSync();

        // Grab our Minecraft server instance on startup to send our start message
        // Throw it in a variable for later.
        ServerLifecycleEvents.SERVER_STARTING.register((serverInit) -> {
            server = serverInit;
            Matrix.Bot.sendMessage(config.getMessageStart());
        });

        // When our Minecraft server stops we send our shutdown message
        ServerLifecycleEvents.SERVER_STOPPING.register((serverStop) -> {
            Matrix.Bot.sendMessage(config.getMessageStop());
            server = null; // We no longer have a reference to our Minecraft server.
        });

        // Forward all of our player join events
        MinecraftPlayerJoinCallback.EVENT.register((serverPlayerEntity) -> {
            Matrix.Bot.sendMessage(config.getMessageJoin().replace("%player%", serverPlayerEntity.method_5476().getString()));
        });

        // Forward all of our player disconnect events
        MinecraftPlayerLeftCallback.EVENT.register((serverPlayerEntity) -> {
            Matrix.Bot.sendMessage(config.getMessageLeft().replace("%player%", serverPlayerEntity.method_5476().getString()));
        });

        // Forward all of our player death events
        MinecraftPlayerDeathCallback.EVENT.register((serverPlayerEntity, damageSource) -> {
            Matrix.Bot.sendMessage(config.getMessageDeath().replace("%message%", damageSource.method_5506(serverPlayerEntity).getString()));
        });

        // Forward all of our chat messages from the Minecraft world.
        MinecraftPlayerChatCallback.EVENT.register((serverPlayerEntity, message) -> {
            Matrix.Bot.sendMessage(class_2561.method_43469("chat.type.text", serverPlayerEntity.method_5476(), message).getString());
        });

        // Register a listener for whenever our bot receives a message
        MatrixMessageReceivedCallback.EVENT.register((matrixUser, message) -> {
            // No server to answer for before its start or after its stop
            if (server == null) {
                return;
            }
            if (message.startsWith("!")) {
                // Retrieve our command name
                String commandName;
                if (message.contains(" ")) {
                    commandName = message.substring(1, message.indexOf(" "));
                } else {
                    commandName = message.substring(1);
                }

                // And our additional arguments to that command
                String commandArguments;
                if (message.contains(" ")) {
                    commandArguments = message.substring(message.indexOf(" ") + 1);
                } else {
                    commandArguments = "";
                }

                switch (commandName) {
                    case "ping" -> {
                        Matrix.Bot.sendMessage(config.getMessagePong());
                    }
                    case "list" -> {
                        Matrix.Bot.sendMessage(config.getMessageList() + Arrays.toString(server.method_3760().method_14580()));
                    }
                    case "invite" -> {
                        // Check to see if inviting players is enabled on this server
                        if (!config.getCommandInvite()) {
                            Matrix.Bot.sendMessage(config.getMessageDisabled());
                            return;
                        }

                        // Determine the status of our whitelist operation
                        String output;
                        switch (Whitelisting.whitelistPlayer(server, commandArguments)) {
                            case 0 -> output = config.getMessageWhitelistAlready().replace("%player%", commandArguments);
                            case 1 -> output = config.getMessageWhitelistSuccess().replace("%player%", commandArguments);
                            case 2 -> output = config.getMessageWhitelistError().replace("%player%", commandArguments);
                            default -> output = "Unknown error! This is a bug, please report it immediately!";
                        }

                        // Send the message back to Matrix
                        Matrix.Bot.sendMessage(output);
                    }
                    default -> {
                        Matrix.Bot.sendMessage(config.getMessageInvalid());
                    }
                }
            } else {
                // Send our chat message from Matrix using the configured player prefix.
                class_2561 msg = class_2561.method_43470(config.getMessagePlayer().replace("%player%", matrixUser.getDisplayName()) + message);
                // The player list belongs to the server's thread, not to the Matrix one
                server.execute(() -> server.method_3760().method_43514(msg, false));
            }
        });
    }
}
