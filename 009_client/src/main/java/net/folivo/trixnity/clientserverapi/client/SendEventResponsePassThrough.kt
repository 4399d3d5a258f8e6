/*
 * Wraps an identity function as a suspending SendEventResponse handler that returns its argument
 * unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.SendEventResponse

private class SendEventResponsePassThrough : suspend (response: SendEventResponse) -> SendEventResponse {
    override suspend operator fun invoke(response: SendEventResponse) = response
}
