package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.rooms.GetRelationsResponse

/**
 * Returns the response unchanged.
 */
internal val roomApiClientImpl37: suspend (GetRelationsResponse) -> GetRelationsResponse = { it }
