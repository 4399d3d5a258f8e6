/*
 * Forwards plain text messages from one room to the MatrixMessageReceivedCallback listeners.
 * Events from other rooms, events from this client's own user and events with other content are
 * ignored; otherwise the sender's display name is looked up and paired with the message body.
 */
package net.braralia.matrixbridge.matrix.handlers

import kotlinx.coroutines.flow.FlowCollector
import net.braralia.matrixbridge.events.MatrixMessageReceivedCallback
import net.braralia.matrixbridge.matrix.wrappers.MatrixUser
import net.folivo.trixnity.client.MatrixClient
import net.folivo.trixnity.client.store.TimelineEvent
import net.folivo.trixnity.client.store.roomId
import net.folivo.trixnity.client.store.sender
import net.folivo.trixnity.core.model.RoomId
import net.folivo.trixnity.core.model.events.m.room.RoomMessageEventContent

class MessageCollector(
    private val room: RoomId,
    private val client: MatrixClient
) : FlowCollector<TimelineEvent> {

    override suspend fun emit(event: TimelineEvent) {

        // Content that is missing or failed to decode becomes null, and the text check below
        // rejects it.
        val content = event.content?.getOrNull()
        val sender = event.sender

        if (event.roomId != room) {
            return
        }

        if (sender == client.userId) {
            return
        }

        if (content !is RoomMessageEventContent.TextBased.Text) {
            return
        }

        val body = content.body
        val user = client.api.user.getDisplayName(sender)
            .getOrNull().let {
                // A user without a display name, or whose look-up fails, is shown by the user id
                MatrixUser(sender, it ?: sender.full)
            }

        // The invoker hands the user and the raw body to the callback's listeners.
        MatrixMessageReceivedCallback.EVENT
            .invoker().onMessageReceived(user, body)
    }
}
