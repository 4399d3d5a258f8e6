package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.rooms.SendEventResponse

/**
 * Identity handler for SendEventResponse: returns the decoded value without any change.
 */
private class SendEventResponsePassThrough : suspend (response: net.alvetra.trixnity.clientserverapi.model.rooms.SendEventResponse) -> net.alvetra.trixnity.clientserverapi.model.rooms.SendEventResponse {
    override suspend operator fun invoke(response: SendEventResponse) = response
}
