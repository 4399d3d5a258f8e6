package net.braralia.matrixbridge.matrix.handlers

import net.folivo.trixnity.client.MatrixClient
import net.folivo.trixnity.client.room
import net.folivo.trixnity.core.model.RoomId

class MessageHandler {

    companion object {

        /**
         * Hands each new timeline event of the bot's rooms to a [MessageCollector] for the bridged room.
         * Suspends for as long as the client syncs.
         */
        suspend fun handleMessage(client: MatrixClient, room: RoomId) {
            client.room.getTimelineEventsFromNowOn().collect(MessageCollector(room, client))
        }
    }
}
