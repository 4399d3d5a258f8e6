/*
 * Returns the given dehydrated-device events response unchanged, matching the suspend
 * response-handler function shape.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.devices.GetDehydratedDeviceEvents

internal suspend fun passThroughDehydratedDeviceEvents(it: GetDehydratedDeviceEvents.Response): GetDehydratedDeviceEvents.Response = it
