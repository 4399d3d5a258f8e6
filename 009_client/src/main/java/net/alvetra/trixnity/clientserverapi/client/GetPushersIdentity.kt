package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.push.GetPushers

/**
 * Returns the response unchanged, with no transformation.
 */
private suspend fun getPushersIdentity(it: GetPushers.Response): GetPushers.Response {
    return it
}
