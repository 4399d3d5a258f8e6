package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.rooms.SendEventResponse

/**
 * Suspend identity handler that returns the decoded response unchanged to the caller.
 */
internal suspend fun passThroughSendEventResponse(response: SendEventResponse) = response
