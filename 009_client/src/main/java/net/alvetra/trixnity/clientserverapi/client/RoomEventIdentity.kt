package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.core.model.events.ClientEvent

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "RemoveExplicitTypeArguments", "RedundantSuspendModifier")
private suspend fun identityRoomEvent(it: ClientEvent.RoomEvent<*>): ClientEvent.RoomEvent<*> {
    return it
}
