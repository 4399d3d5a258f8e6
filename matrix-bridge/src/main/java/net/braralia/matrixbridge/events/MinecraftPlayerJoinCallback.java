/*
 * Declares a Fabric event, raised from PlayerManagerMixin, that hands the joining player to every
 * listener registered on EVENT.
 */
package net.braralia.matrixbridge.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

public interface MinecraftPlayerJoinCallback {
    Event<MinecraftPlayerJoinCallback> EVENT = EventFactory.createArrayBacked(MinecraftPlayerJoinCallback.class,
            (listeners) -> (player) -> {
                // With no listeners the invoker does nothing.
                for (MinecraftPlayerJoinCallback listener : listeners) {
                    listener.onPlayerJoin(player);
                }
            });

    void onPlayerJoin(class_3222 player);
}
