/*
 * Declares a Fabric event that hands one chat message, with its sender, to every listener
 * registered on EVENT.
 */
package net.braralia.matrixbridge.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

public interface MinecraftPlayerChatCallback {
    Event<MinecraftPlayerChatCallback> EVENT = EventFactory.createArrayBacked(MinecraftPlayerChatCallback.class,
            (listeners) -> (player, message) -> {
                // Listeners run in array order, and one that throws stops the rest.
                for (MinecraftPlayerChatCallback listener : listeners) {
                    listener.onPlayerChat(player, message);
                }
            });

    void onPlayerChat(class_3222 player, String message);
}
