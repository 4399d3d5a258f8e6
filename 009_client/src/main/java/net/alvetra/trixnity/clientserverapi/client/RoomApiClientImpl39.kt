package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.rooms.GetRoomAlias

/**
 * Returns the response unchanged.
 */
internal val roomApiClientImpl39: suspend (GetRoomAlias.Response) -> GetRoomAlias.Response = { it }
