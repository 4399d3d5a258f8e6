/*
 * Returns the given DeleteDehydratedDevice response exactly as received, without any change.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.devices.DeleteDehydratedDevice

suspend fun deleteDehydratedDeviceIdentity(
    response: DeleteDehydratedDevice.Response
): DeleteDehydratedDevice.Response = response
