/*
 * Declares a Fabric event that passes a dying player and the class_1282 value given with the death
 * to every listener registered on EVENT.
 */
package net.braralia.matrixbridge.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_3222;

public interface MinecraftPlayerDeathCallback {
    Event<MinecraftPlayerDeathCallback> EVENT = EventFactory.createArrayBacked(MinecraftPlayerDeathCallback.class,
            (listeners) -> (player, damageSource) -> {
                // An exception from one listener skips all those after it.
                for (MinecraftPlayerDeathCallback listener : listeners) {
                    listener.onPlayerDeath(player, damageSource);
                }
            });

    void onPlayerDeath(class_3222 player, class_1282 damageSource);
}
