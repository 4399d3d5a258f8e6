package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.rooms.GetRelationsResponse

/**
 * Returns the response unchanged.
 */
internal val roomApiClientImpl37: suspend (GetRelationsResponse) -> GetRelationsResponse = { it }
