/*
 * Passes a push-rules response through unchanged, without copying or altering it.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.push.GetPushRules

private suspend fun getPushRulesIdentity(it: GetPushRules.Response): GetPushRules.Response {
    return it
}
