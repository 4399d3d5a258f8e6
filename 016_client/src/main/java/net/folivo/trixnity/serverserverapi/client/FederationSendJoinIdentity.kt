/*
 * Returns the given join response as is, serving as a pass-through handler.
 */
package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.SendJoin

suspend fun federationSendJoinIdentity(it: SendJoin.Response): SendJoin.Response {
     return it
}
