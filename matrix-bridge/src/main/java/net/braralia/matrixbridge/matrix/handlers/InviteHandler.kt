package net.braralia.matrixbridge.matrix.handlers

import kotlinx.coroutines.flow.map
import net.folivo.trixnity.client.MatrixClient
import net.folivo.trixnity.client.flattenValues
import net.folivo.trixnity.client.room

class InviteHandler {

    companion object {

        /**
         * Hands each snapshot of all the bot's rooms to an [InviteRoomCollector], which joins the invited ones.
         * Suspends for as long as the client syncs.
         */
        suspend fun handleInvite(client: MatrixClient) {
            client.room.getAll().flattenValues().map { it.toSet() }.collect(InviteRoomCollector(client))
        }
    }
}
