/*
 * Returns the given pushers response as is, acting as a no-op transformation step.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.push.GetPushers

private suspend fun getPushersIdentity(it: GetPushers.Response): GetPushers.Response {
    return it
}
