package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.push.GetPushRules

/**
 * Returns the response unchanged, with no transformation.
 */
private suspend fun getPushRulesIdentity(it: GetPushRules.Response): GetPushRules.Response {
    return it
}
