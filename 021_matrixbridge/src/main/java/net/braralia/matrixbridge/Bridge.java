/*
 * Starts the Matrix–Minecraft bridge when the mod loads. It loads and version-checks the
 * configuration, starts the Matrix bot, and only then registers listeners. Server lifecycle and
 * player events fill in configured templates and send them to the Matrix room. Incoming Matrix
 * messages are either dispatched as "!" commands or broadcast to players. The static config,
 * server and bot fields are the state these callbacks share. If any setup step fails, the method
 * returns early, so no listener is ever registered against a missing config or bot.
 */
package net.braralia.matrixbridge;

import java.util.UUID;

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
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Bridge implements ModInitializer {

  public static final String MOD_ID = "matrix-bridge";
  public static final Logger LOGGER = LoggerFactory.getLogger("MatrixBridge");
  /**
   * Per-mod folder under the loader's config directory, e.g. "<config dir>/matrix-bridge".
   */
  public static final String CONFIGDIR = FabricLoaderImpl.INSTANCE.getConfigDir().toString() + "/" + Bridge.MOD_ID;
  /**
   * Expected config version; a loaded file whose version differs stops initialisation before the
   * bot is created.
   */
  public static final int CONFIGVER = 1;
  public static Config config;
  /**
   * Non-null only between SERVER_STARTING and SERVER_STOPPING; the Matrix message handler drops
   * chat when it is null.
   */
  public static MinecraftServer server;
  public static Bot bot;
  public static final UUID dummyUUID = new UUID(0L, 0L);

  @Override
  public void onInitialize() {

    // Initialise config manager
    try {
      // On failure the error is logged and nothing else is set up, so bot stays null and no events
      // are hooked.
      Bridge.config = ConfigInitialiser.initialise(Bridge.CONFIGDIR,
          Bridge.CONFIGVER
      );
    } catch (ConfigInitException e) {
      Bridge.LOGGER.error(e.getMessage());
      return;
    }

    // Check config version
    if (Bridge.config.getVersion() != Bridge.CONFIGVER) {
      // A mismatch (for example a file built with version 0 against CONFIGVER 1) aborts before the
      // bot or any listener exists.
      Bridge.LOGGER.error("Please regenerate configuration");
      return;
    }

    // Initialise bot
    Bridge.bot = new Bot(Bridge.LOGGER,
        Bridge.config.getHomeserver(),
        Bridge.config.getUsername(),
        Bridge.config.getPassword(),
        Bridge.config.getDeviceName(),
        Bridge.config.getVerifyType(),
        Bridge.config.getVerifyToken(),
        Bridge.config.getRoom(),
        Bridge.config.getVerbose()
    );
    // If the bot cannot start, commands and listeners are never registered, so no callback tries
    // to send through it.
    if (!Bridge.bot.start()) {
      return;
    }

    // Init commands
    Commands.registerCommands();

    // Announce server start and stop, and stop the bot with the server
    ServerLifecycleEvents.SERVER_STARTING.register(serverInit -> {
      // Kept so Matrix-side chat can be broadcast later; the start message goes out as the server
      // begins starting.
      Bridge.server = serverInit;
      Bridge.bot.sendMessage(Bridge.config.getMessageStart());
    });

    // The stop message is sent before stop() so it goes out while the bot is still running.
    ServerLifecycleEvents.SERVER_STOPPING.register(serverStop -> {
      Bridge.bot.sendMessage(Bridge.config.getMessageStop());
      Bridge.bot.stop();
      // Clearing the reference makes later Matrix chat return early instead of touching a stopped
      // server.
      Bridge.server = null;
    });

    // Send messages to chat on relevant events

    MinecraftPlayerJoinCallback.EVENT.register((player) -> {
      // "%player%" becomes the player's display string, e.g. "🟡 %player% joined the game" with
      // Steve gives "🟡 Steve joined the game".
      Bridge.bot.sendMessage(Bridge.config.getMessageJoin()
          .replace("%player%", player.method_5476().getString()));
    });

    MinecraftPlayerLeftCallback.EVENT.register((player) -> {
      Bridge.bot.sendMessage(Bridge.config.getMessageLeft()
          .replace("%player%", player.method_5476().getString()));
    });

    // "%message%" is replaced by the text the damage source produces for this player, so the death
    // template holds no player placeholder of its own.
    MinecraftPlayerDeathCallback.EVENT.register((player, damageSource) -> {
      Bridge.bot.sendMessage(Bridge.config.getMessageDeath()
          .replace("%message%", damageSource.method_5506(player).getString()));
    });

    // The template is filled in first and the raw chat text is appended, e.g. "<%player%> " with
    // Steve and "hi" gives "<Steve> hi".
    MinecraftPlayerChatCallback.EVENT.register((player, chatMessage) -> {
      Bridge.bot.sendMessage(Bridge.config.getMessageChat()
          .replace("%player%", player.method_5476().getString())
          + chatMessage);
    });

    // Parse messages and commands from matrix bot
    MatrixMessageReceivedCallback.EVENT.register((user, message) -> {
      // Handle commands
      if (message.startsWith("!")) {
        // Only the first space splits: "!invite Alex Smith" gives command "invite" and argument
        // "Alex Smith"; "!list" gives "list" and ""; "! ping" gives "" and "ping".
        String command = message.contains(" ") ? message.substring(1, message.indexOf(" ")) : message.substring(1);
        String argument = message.contains(" ") ? message.substring(message.indexOf(" ") + 1) : "";

        Commands.handleCommand(command, argument);
      } else { // Messages with no leading "!" are handled as chat messages
        // No server to broadcast to before start or after stop
        if (Bridge.server == null) {
          return;
        }
        // The Matrix display name fills the player template and the message is appended, e.g.
        // "[§eBob§r] hello".
        class_2561 msg = class_2561.method_30163(Bridge.config.getMessagePlayer()
            .replace("%player%", user.getDisplayName())
            + message);
        // The player list belongs to the server's thread, not to the Matrix one
        Bridge.server.execute(() -> Bridge.server.method_3760().method_14616(msg, class_2556.field_11737, Bridge.dummyUUID));
      }
    });

  }

}
