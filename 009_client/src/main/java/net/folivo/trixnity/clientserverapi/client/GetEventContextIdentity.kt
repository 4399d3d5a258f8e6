/*
 * Returns the given event-context response unchanged, in the same suspend response-to-response
 * shape that a response handler takes.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.GetEventContext

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "RemoveExplicitTypeArguments", "RedundantSuspendModifier")
private suspend fun identityGetEventContext(it: GetEventContext.Response): GetEventContext.Response {
    return it
}
