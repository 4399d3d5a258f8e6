/*
 * Returns the given SetDehydratedDevice response exactly as received, without any change.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.devices.SetDehydratedDevice

suspend fun setDehydratedDeviceIdentity(
    response: SetDehydratedDevice.Response
): SetDehydratedDevice.Response = response
