package net.alvetra.trixnity.serverserverapi.client

import net.alvetra.trixnity.serverserverapi.model.federation.GetEventAuthChain

/**
 * Identity handler that returns the auth-chain response as received.
 */
public val echoGetEventAuthChainResponse: suspend (GetEventAuthChain.Response) -> GetEventAuthChain.Response = { it }
