/*
 * Implements the suspend function type as an identity over GetDevices.Response values.
 */
package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.GetDevices

class DevicesIdentity : suspend (GetDevices.Response) -> GetDevices.Response {
    override suspend operator fun invoke(it: GetDevices.Response) = it
}
