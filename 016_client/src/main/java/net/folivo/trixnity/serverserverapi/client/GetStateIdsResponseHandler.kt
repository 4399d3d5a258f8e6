package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.GetStateIds

/**
 * Identity handler: returns the decoded GetStateIds.Response unchanged, adding no processing.
 */
private suspend fun FederationApiClient.getStateIdsResponseHandler(
    response: GetStateIds.Response,
): GetStateIds.Response = response
