/*
 * Returns the given create-room response unchanged, as an identity suspend handler.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.CreateRoom

class CreateRoomPassThrough {
  suspend operator fun invoke(value: CreateRoom.Response): CreateRoom.Response = value
}
