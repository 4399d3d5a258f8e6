/*
 * Hands back its GetPublicRoomsResponse argument untouched, serving as an identity response
 * handler.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.GetPublicRoomsResponse

class GetPublicRoomsPassThroughAlt {
  suspend operator fun invoke(value: GetPublicRoomsResponse): GetPublicRoomsResponse = value
}
