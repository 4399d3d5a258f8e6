/*
 * Handler for GetKeys responses that returns each response unchanged.
 */
package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.GetKeys

public class KeysIdentity : suspend (GetKeys.Response) -> GetKeys.Response {
    override suspend operator fun invoke(it: GetKeys.Response): GetKeys.Response = it
}
