package net.braralia.matrixbridge;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;
import net.minecraft.class_3335;
import net.minecraft.class_3340;

public class Commands {

    // Command name, without the leading "!", to its handler, which takes the argument
    private static final Map<String, Consumer<String>> COMMANDS = new HashMap<>();

    public static void registerCommands() {
        COMMANDS.put("ping", argument -> Bridge.bot.sendMessage(Bridge.config.getMessagePong()));
        COMMANDS.put("list", argument -> Bridge.bot.sendMessage(Bridge.config.getMessageList()
                + Arrays.toString(Bridge.server.method_3760().method_14580())));
        COMMANDS.put("invite", Commands::invite);
    }

    public static void handleCommand(String command, String argument) {
        Consumer<String> handler = COMMANDS.get(command);
        if (handler == null) {
            Bridge.bot.sendMessage(Bridge.config.getMessageInvalid());
            return;
        }
        // No server to answer for before its start or after its stop
        if (Bridge.server == null) {
            return;
        }
        // The players and the whitelist belong to the server's thread, not to the Matrix one
        Bridge.server.execute(() -> handler.accept(argument));
    }

    /**
     * Adds a player to the game server's whitelist
     * @param player Name of the player
     */
    private static void invite(String player) {
        if (!Bridge.config.getCommandInvite()) {
            Bridge.bot.sendMessage(Bridge.config.getMessageDisabled());
            return;
        }
        class_3335 whitelist = Bridge.server.method_3760().method_14590();
        Optional<GameProfile> profile = Bridge.server.method_3793().method_14515(player);
        String output;
        if (profile.isEmpty()) {
            output = Bridge.config.getMessageWhitelistError();
        } else if (whitelist.method_14653(profile.get())) {
            output = Bridge.config.getMessageWhitelistAlready();
        } else {
            whitelist.method_14633(new class_3340(profile.get()));
            output = Bridge.config.getMessageWhitelistSuccess();
        }
        Bridge.bot.sendMessage(output.replace("%player%", player));
    }
}
