package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.Invite

/**
 * Identity handler: returns the decoded Invite.Response unchanged, adding no processing.
 */
private suspend fun FederationApiClient.inviteResponseHandler(
    response: Invite.Response,
): Invite.Response = response
