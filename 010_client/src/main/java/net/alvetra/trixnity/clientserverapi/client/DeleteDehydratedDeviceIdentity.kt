package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.devices.DeleteDehydratedDevice

/**
 * Returns the response unchanged; suspending so it fits the suspend (T) -> Any? handler shape.
 */
suspend fun deleteDehydratedDeviceIdentity(
    response: DeleteDehydratedDevice.Response
): DeleteDehydratedDevice.Response = response
