/*
 * Loads the configuration, starts a Matrix bot and then relays between the game and one Matrix
 * room. Server start and stop, player joins, leaves, deaths and chat are sent to Matrix as
 * templated messages, and Matrix messages come back as bridge commands or in-game broadcasts.
 * Setup runs in a fixed order: config, version check, bot start, then handler registration. Any
 * failure returns early, so no handlers are registered. The lambdas share the static config, bot
 * and server fields.
 */
package net.braralia.matrixbridge;

import net.braralia.matrixbridge.config.Config;
import net.braralia.matrixbridge.config.ConfigInitialiser;
import net.braralia.matrixbridge.config.exceptions.ConfigInitException;
import net.braralia.matrixbridge.events.MatrixMessageReceivedCallback;
import net.braralia.matrixbridge.events.MinecraftPlayerChatCallback;
import net.braralia.matrixbridge.events.MinecraftPlayerDeathCallback;
import net.braralia.matrixbridge.events.MinecraftPlayerJoinCallback;
import net.braralia.matrixbridge.events.MinecraftPlayerLeftCallback;
import net.braralia.matrixbridge.matrix.Bot;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Bridge implements ModInitializer {
	public static final String MOD_ID = "matrix-bridge";

    // Logging
    public static final Logger LOGGER = LoggerFactory.getLogger("MatrixBridge");

    // Configuration directory and initialisation
    public static final String CONFIGDIR = FabricLoaderImpl.INSTANCE.getConfigDir().toString() + "/" + MOD_ID;
    /**
     * Compared with the version read from the config file; a mismatch stops initialisation.
     */
    public static final int CONFIGVER = 1;
    public static Config config;

    /**
     * Null until SERVER_STARTING and null again after SERVER_STOPPING; the Matrix handler uses
     * this to skip broadcasting.
     */
    public static MinecraftServer server;
    public static Bot bot;

	@Override
	public void onInitialize() {
        // Load and process configuration
        try {
            config = ConfigInitialiser.initialise(CONFIGDIR, CONFIGVER);
        } catch (ConfigInitException e) {
            LOGGER.error(e.getMessage());
            // Returning here leaves config and bot null with nothing registered, so the mod stays
            // inactive.
            return;
        }
        // Check version
		if (config.getVersion() != CONFIGVER) {
			LOGGER.error("Please regenerate configuration");
			return;
		}

        // Create and start bot, exit on failure
        bot = new Bot(LOGGER, config.getHomeserver(), config.getUsername(), config.getPassword(), config.getDeviceName(),
                config.getVerifyType(), config.getVerifyToken(), config.getRoom(), config.getVerbose());
        // A failed start also skips command and event registration, so no callback can reach a bot
        // that isn't running.
        if (!bot.start()) {
            return;
        }

        // Register command handlers
        Commands.registerCommands();

        // Register server state events
        ServerLifecycleEvents.SERVER_STARTING.register((serverInit) -> {
            // Captured here because ModInitializer runs before any server instance exists.
            server = serverInit;
            // Send a message when the Minecraft server starts
            bot.sendMessage(config.getMessageStart());
        });
        // The stop notice is sent before bot.stop() disconnects.
        ServerLifecycleEvents.SERVER_STOPPING.register((serverStop) -> {
            // Send a message when the Minecraft server stops
            bot.sendMessage(config.getMessageStop());
            // Disconnect from Matrix
            bot.stop();
            server = null;
        });

        // Register in-game events
        MinecraftPlayerJoinCallback.EVENT.register((player) -> bot.sendMessage(config.getMessageJoin()
                .replace("%player%", player.method_5476().getString())));
        MinecraftPlayerLeftCallback.EVENT.register((player) -> bot.sendMessage(config.getMessageLeft()
                .replace("%player%", player.method_5476().getString())));
        MinecraftPlayerDeathCallback.EVENT.register((player, damageSource) -> bot.sendMessage(config.getMessageDeath()
                .replace("%message%", damageSource.method_5506(player).getString())));
        // The chat text is appended after the filled template rather than substituted into it: a
        // template of "<%player%> " with player Steve and chat "hi" gives "<Steve> hi".
        MinecraftPlayerChatCallback.EVENT.register((player, chatMessage) -> bot.sendMessage(config.getMessageChat()
                .replace("%player%", player.method_5476().getString()) + chatMessage));

        // Register matrix event handler
        MatrixMessageReceivedCallback.EVENT.register((user, message) -> {
            // Commands
            if (message.startsWith("!")) {
                // The command runs up to the first space: "!say hello world" gives command "say"
                // and argument "hello world", while "!list" gives "list" and an empty argument.
                String command = (message.contains(" ")) ? message.substring(1, message.indexOf(" ")) : message.substring(1);
                String argument = (message.contains(" ")) ? message.substring(message.indexOf(" ")+1) : "";
                Commands.handleCommand(command, argument);
            }
            // Send as chat message
            else {
                // No server to broadcast to before start or after stop
                if (server == null) {
                    return;
                }
                // As with chat, the Matrix display name fills %player% and the message body is
                // appended after the template.
                class_2561 msg = class_2561.method_43470(config.getMessagePlayer()
                        .replace("%player%", user.getDisplayName()) + message);
                // The player list belongs to the server's thread, not to the Matrix one
                server.execute(() -> server.method_3760().method_43514(msg, false));
            }
        });
	}
}
