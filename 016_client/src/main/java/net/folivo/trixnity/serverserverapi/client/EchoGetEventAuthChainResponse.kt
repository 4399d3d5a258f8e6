/*
 * Identity handler that returns the auth-chain response unchanged, with no post-processing.
 */
package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.GetEventAuthChain

public val echoGetEventAuthChainResponse: suspend (GetEventAuthChain.Response) -> GetEventAuthChain.Response = { it }
