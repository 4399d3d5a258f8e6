package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.rooms.GetEventContext

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "RemoveExplicitTypeArguments", "RedundantSuspendModifier")
private suspend fun identityGetEventContext(it: GetEventContext.Response): GetEventContext.Response {
    return it
}
