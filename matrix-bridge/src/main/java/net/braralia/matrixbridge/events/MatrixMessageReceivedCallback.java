/*
 * Declares a Fabric event for messages arriving from Matrix; its array-backed invoker passes the
 * same user and message to each registered listener in turn, in registration order.
 */
package net.braralia.matrixbridge.events;

import net.braralia.matrixbridge.matrix.wrappers.MatrixUser;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public interface MatrixMessageReceivedCallback {
    Event<MatrixMessageReceivedCallback> EVENT = EventFactory.createArrayBacked(MatrixMessageReceivedCallback.class,
            (listeners) -> (user, message) -> {
                for (MatrixMessageReceivedCallback listener : listeners) {
                    listener.onMessageReceived(user, message);
                }
            });

    void onMessageReceived(MatrixUser user, String message);
}
