/*
 * Hands back the given profile response unchanged, as a pass-through response handler.
 */
package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.QueryProfile

suspend fun federationQueryProfileIdentity(it: QueryProfile.Response): QueryProfile.Response {
     return it
}
