package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.SendEventResponse

/**
 * Just returns the response.
 */
public suspend fun echoSendEventResponse(response: SendEventResponse): SendEventResponse = response
