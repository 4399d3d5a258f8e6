/*
 * Bridges a Minecraft server and a Matrix room: at mod init it loads a JSON config, starts Matrix
 * message sync and registers every listener. Game events fill placeholders in config templates and
 * are sent through Matrix.Bot. Matrix messages starting with "!" are parsed as commands, and any
 * other message is posted in game. The static server field is set when the server starts and
 * cleared when it stops, and the Matrix handler checks it first.
 */
package net.braralia.matrixbridge;

import java.io.File;
import java.util.Arrays;
import java.util.logging.Logger;

import net.braralia.Matrix;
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

		// The config is assigned before any listener is registered, so every lambda below finds it
		// set; the file is named after MOD_ID inside the loader's config directory.
		config = new ConfigBuilder().initialize(new File(FabricLoaderImpl.INSTANCE.getConfigDir() + "/" + MOD_ID + ".json"));
		Matrix.Bot.startMessageSync();

		ServerLifecycleEvents.SERVER_STARTING.register((serverInit) -> {
			server = serverInit;
			Matrix.Bot.sendMessage(config.getMessageStart());
		});

		ServerLifecycleEvents.SERVER_STOPPING.register((serverStop) -> {
			Matrix.Bot.sendMessage(config.getMessageStop());
			server = null;
		});

		MinecraftPlayerJoinCallback.EVENT.register((player) -> Matrix.Bot.sendMessage(config.getMessageJoin().replace("%player%", player.method_5476().getString())));

		MinecraftPlayerLeftCallback.EVENT.register((player) -> Matrix.Bot.sendMessage(config.getMessageLeft().replace("%player%", player.method_5476().getString())));

		// Unlike the other templates, the death template uses the %message% placeholder, filled
		// from the damage source.
		MinecraftPlayerDeathCallback.EVENT.register(((player, damageSource) -> Matrix.Bot.sendMessage(config.getMessageDeath().replace("%message%", damageSource.method_5506(player).getString()))));

		// The chat text is appended after the template instead of replacing a placeholder.
		MinecraftPlayerChatCallback.EVENT.register(((player, message) -> Matrix.Bot.sendMessage(config.getMessageChat().replace("%player%", player.method_5476().getString()) + message)));

		MatrixMessageReceivedCallback.EVENT.register((user, message) -> {
			// Sync runs from mod init: no server to answer for before its start or after its stop
			if (server == null) {
				return;
			}
			if (message.startsWith("!")) {
				// The command name runs up to the first space and the argument is everything after
				// it: "!invite Steve" gives "invite" and "Steve", "!ping" gives "ping" and "", and
				// "! x" gives "" and "x".
				String command = message.contains(" ") ? message.substring(1, message.indexOf(" ")) : message.substring(1);
				String argument = message.contains(" ") ? message.substring(message.indexOf(" ") + 1) : "";
				switch (command) {
					case "ping" -> Matrix.Bot.sendMessage(config.getMessagePong());
					// Arrays.toString renders the array in bracketed, comma-separated form after
					// the template.
					case "list" -> Matrix.Bot.sendMessage(config.getMessageList() + Arrays.toString(server.method_3760().method_14580()));
					case "invite" -> {
						if (!config.getCommandInvite()) {
							Matrix.Bot.sendMessage(config.getMessageDisabled());
							// Returning here skips the send of the invite result below.
							return;
						}
						String output = switch (Whitelisting.whitelistPlayer(server, argument)) {
							case 0 -> config.getMessageWhitelistAlready().replace("%player%", argument);
							case 1 -> config.getMessageWhitelistSuccess().replace("%player%", argument);
							case 2 -> config.getMessageWhitelistError().replace("%player%", argument);
							// Only codes 0, 1 and 2 have templates; any other return falls through
							// to this fixed text.
							default -> "Unknown error! This is a bug, please report it immediately!";
						};
						Matrix.Bot.sendMessage(output);
					}
					// Any other name, including the empty one, gets the invalid-command message.
					default -> Matrix.Bot.sendMessage(config.getMessageInvalid());
				}
			} else {
				// The sender's display name fills %player% and the Matrix text is appended after
				// it.
				class_2561 msg = class_2561.method_43470(config.getMessagePlayer().replace("%player%", user.getDisplayName()) + message);
				// The player list belongs to the server's thread, not to the Matrix one
				server.execute(() -> server.method_3760().method_43514(msg, false));
			}
		});
	}
}
