/*
 * Accepts pending invitations: for each emitted set of rooms, it joins every room whose membership
 * is INVITE.
 */
package net.braralia.matrixbridge.matrix.handlers

import kotlinx.coroutines.flow.FlowCollector
import net.folivo.trixnity.client.MatrixClient
import net.folivo.trixnity.client.store.Room
import net.folivo.trixnity.core.model.events.m.room.Membership

class InviteRoomCollector(private val client: MatrixClient) : FlowCollector<Set<Room>> {

    override suspend fun emit(rooms: Set<Room>) {
        val invited = rooms.filter { it.membership == Membership.INVITE }
        // Joins are awaited one after another, in the set's iteration order.
        for (room in invited) client.api.room.joinRoom(room.roomId)
    }
}
