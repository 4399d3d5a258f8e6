/*
 * Returns the given room event unchanged, matching the type of the suspend responseHandler
 * parameter of handleRoomEventResponse.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.core.model.events.ClientEvent

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "RemoveExplicitTypeArguments", "RedundantSuspendModifier")
private suspend fun identityRoomEvent(it: ClientEvent.RoomEvent<*>): ClientEvent.RoomEvent<*> {
    return it
}
