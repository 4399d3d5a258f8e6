package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.GetRoomAlias

/**
 * Returns the response unchanged.
 */
internal val roomApiClientImpl39: suspend (GetRoomAlias.Response) -> GetRoomAlias.Response = { it }
