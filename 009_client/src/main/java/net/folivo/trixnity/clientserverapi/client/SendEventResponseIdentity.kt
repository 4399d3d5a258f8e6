/*
 * Returns the given send-event response unchanged, as a suspending identity function.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.SendEventResponse

internal suspend fun passThroughSendEventResponse(response: SendEventResponse) = response
