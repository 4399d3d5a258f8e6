package net.alvetra.trixnity.clientserverapi.client

import net.alvetra.trixnity.clientserverapi.model.devices.GetDevices

// Passes the decoded response through unchanged.
internal val getDevicesResponseHandler: suspend (GetDevices.Response) -> GetDevices.Response = {
    it
}
