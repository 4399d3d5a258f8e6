/*
 * Returns a knock-room response unchanged when an instance is called like a function.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.KnockRoom

class RoomApiClientImpl61() {
    suspend operator fun invoke(it: KnockRoom.Response): KnockRoom.Response {
        return it
    }
}
