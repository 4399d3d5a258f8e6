package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.GetState

/**
 * Identity step: returns the same decoded state response object.
 */
class StateIdentity : suspend (GetState.Response) -> GetState.Response {
    override suspend fun invoke(it: GetState.Response): GetState.Response {
        return it
    }
}
