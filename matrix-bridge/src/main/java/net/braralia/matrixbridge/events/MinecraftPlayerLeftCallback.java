/*
 * Declares a Fabric event that hands a leaving player to every listener registered on EVENT, one
 * after another.
 */
package net.braralia.matrixbridge.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

public interface MinecraftPlayerLeftCallback {
    Event<MinecraftPlayerLeftCallback> EVENT = EventFactory.createArrayBacked(MinecraftPlayerLeftCallback.class,
            (listeners) -> (player) -> {
                // A listener that throws keeps the later ones from running.
                for (MinecraftPlayerLeftCallback listener : listeners) {
                    listener.onPlayerLeft(player);
                }
            });

    void onPlayerLeft(class_3222 player);
}
