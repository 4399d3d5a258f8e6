/*
 * A private extension on FederationApiClient that returns the ClaimKeys.Response it receives,
 * unchanged.
 */
package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.ClaimKeys

private suspend fun FederationApiClient.claimKeysResponseHandler(
    response: ClaimKeys.Response,
): ClaimKeys.Response = response
