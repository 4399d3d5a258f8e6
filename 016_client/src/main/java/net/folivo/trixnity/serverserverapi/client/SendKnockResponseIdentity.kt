package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.SendKnock

/**
 * Identity response handler that passes the decoded response through unchanged.
 */
private class SendKnockResponseIdentity {
    /**
     * Returns the knock response unchanged, so callers receive the decoded body.
     */
    suspend operator fun invoke(it: SendKnock.Response) = it
}
