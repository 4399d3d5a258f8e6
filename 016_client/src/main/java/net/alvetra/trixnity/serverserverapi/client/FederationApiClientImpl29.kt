package net.alvetra.trixnity.serverserverapi.client

import net.alvetra.trixnity.serverserverapi.model.federation.GetStateIds

/**
 * Identity handler: returns the decoded GetStateIds.Response unchanged, adding no processing.
 */
private suspend fun FederationApiClient.getStateIdsResponseHandler(
    response: GetStateIds.Response,
): GetStateIds.Response = response
