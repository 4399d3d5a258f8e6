/*
 * Returns the given GetDevices response as received, unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.devices.GetDevices

suspend fun getDevicesIdentity(response: GetDevices.Response): GetDevices.Response = response
