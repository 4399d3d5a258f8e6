/*
 * A function object that returns each join-room response it receives, unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.JoinRoom

class RoomApiClientImpl53 : suspend (JoinRoom.Response) -> JoinRoom.Response {
    override suspend fun invoke(response: JoinRoom.Response): JoinRoom.Response = response
}
