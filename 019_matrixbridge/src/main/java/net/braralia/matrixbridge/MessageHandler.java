/*
 * Turns game events and incoming chat into outgoing text, and runs the ! commands that arrive from
 * the other side. Each method builds its text from a template in Bridge.config, so the config must
 * be loaded first. Incoming text enters through sendPlayers and is either broadcast to players as
 * a chat packet or passed to handleCommand; all other output goes to Matrix.Bot.sendMessage.
 */
package net.braralia.matrixbridge;

import net.braralia.matrixbridge.wrappers.MatrixUser;
import net.minecraft.core.net.packet.Packet3Chat;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.entity.player.EntityPlayerMP;

/**
 * Class containing methods related to the handling of the various
 * game events.
 */
public class MessageHandler {
    /**
     * Looked up once, when the class is first loaded, and reused by every method here.
     */
    public final static MinecraftServer SERVER = MinecraftServer.getInstance();

    public static void serverStart() {
        Matrix.Bot.sendMessage(Bridge.config.getMessageStart());
    }
    public static void serverStop() {
        Matrix.Bot.sendMessage(Bridge.config.getMessageStop());
    }

    public static void sendPlayers(MatrixUser user, String message) {
        // A leading ! diverts the whole message to the command handler, so it is never shown to
        // players.
        if (message.startsWith("!")) {
            handleCommand(message);
            return;
        }

        // With the default template, a display name of Steve and a message of hi, this yields
        // [§4Steve§r] hi; every %player% in the template is replaced, and the message is appended
        // after it.
        String sending = Bridge.config.getMessagePlayer().replace("%player%", user.getDisplayName()) + message;
        Bridge.LOGGER.info(sending);
        SERVER.playerList
                .sendPacketToAllPlayers(new Packet3Chat(sending));
    }

    private static void handleCommand(String message) {
        // So we don't throw a StringIndexOutOfBounds
        String command = message.contains(" ") ? message.substring(1, message.indexOf(" ")) : message.substring(1);
        String argument = message.contains(" ") ? message.substring(message.indexOf(" ") + 1) : "";

        switch (command) {
            case "ping":
                Matrix.Bot.sendMessage(Bridge.config.getMessagePong());
                break;

            case "list":
                StringBuilder response = new StringBuilder();
                response.append(Bridge.config.getMessageList());
                for (EntityPlayerMP player : SERVER.playerList.playerEntities) {
                    response.append(Utility.getUnformattedName(player));
                    // Each name is followed by a space, so the reply ends with one; an empty
                    // server yields only the prefix.
                    response.append(" ");
                }
                Matrix.Bot.sendMessage(response.toString());
                break;

            case "invite":
                // Uses the server's own whitelist.
                if (!Bridge.config.getCommandInvite()) {
                    Matrix.Bot.sendMessage(Bridge.config.getMessageDisabled());
                    return;
                }
                if (argument.isEmpty() || argument.contains(" ")) {
                    Matrix.Bot.sendMessage(Bridge.config.getMessageWhitelistError());
                    return;
                }
                // The reload check comes after the shape check, so !invite reload reloads the
                // whitelist instead of adding a player named reload.
                if (argument.equals("reload")) {
                    SERVER.playerList.reloadWhiteList();
                    Matrix.Bot.sendMessage(Bridge.config.getMessageWhitelistReload());
                    return;
                }
                if (SERVER.playerList.getWhitelist().contains(argument)) {
                    Matrix.Bot.sendMessage(Bridge.config.getMessageWhitelistAlready().replace("%player%", argument));
                    break;
                }
                SERVER.playerList.addToWhiteList(argument);
                Matrix.Bot.sendMessage(Bridge.config.getMessageWhitelistSuccess().replace("%player%", argument));
                break;

            default:
                Matrix.Bot.sendMessage(Bridge.config.getMessageInvalid());
                break;
        }
    }

    public static void sendMatrix(String player, String message) {
        String sending = Bridge.config.getMessageChat().replace("%player%", player) + message;
        Matrix.Bot.sendMessage(sending);
    }

    public static void playerJoin(String player) {
        String sending = Bridge.config.getMessageJoin().replace("%player%", player);
        Matrix.Bot.sendMessage(sending);
    }
    public static void playerQuit(String player) {
        String sending = Bridge.config.getMessageLeft().replace("%player%", player);
        Matrix.Bot.sendMessage(sending);
    }
    public static void playerDeath(String message) {
        String sending = Bridge.config.getMessageDeath().replace("%message%", message);
        Matrix.Bot.sendMessage(sending);
    }
}
