// Stand-in for the game's PlayerManager (class_3324): a plain replacement so the mod's code can run; not the real game.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_3324 {
    private final List<class_3222> players = new CopyOnWriteArrayList<>();
    private final class_3335 whitelist = new class_3335();

    public void onPlayerConnect(class_3222 player) {
        players.add(player);
        method_43514(class_2561.method_43470(player.method_5476().getString() + " joined the game"), false);
    }

    public void remove(class_3222 player) {
        player.onDisconnect();
        players.remove(player);
        method_43514(class_2561.method_43470(player.method_5476().getString() + " left the game"), false);
    }

    public class_3222 getPlayer(String name) {
        return players.stream().filter(p -> p.getGameProfile().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** Broadcasts a system message to every player. */
    public void method_43514(class_2561 message, boolean overlay) {
        players.forEach(p -> p.sendSystemMessage(message));
    }

    /** Sends a chat message to every player, the sender's own copy included. */
    public void broadcastChat(class_7604 message, class_2556.class_7602 params) {
        players.forEach(p -> p.sendChatMessage(message, false, params));
    }

    /** The names of the online players. */
    public String[] method_14580() {
        return players.stream().map(p -> p.getGameProfile().getName()).toArray(String[]::new);
    }

    public class_3335 method_14590() {
        return whitelist;
    }
}
