/*
 * Returns the given device unchanged, as a suspend identity function.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.devices.Device

internal suspend fun passThroughDevice(it: Device): Device = it
