package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.rooms.SendEventResponse

/**
 * Just returns the response.
 */
public suspend fun echoSendEventResponse(response: SendEventResponse): SendEventResponse = response
