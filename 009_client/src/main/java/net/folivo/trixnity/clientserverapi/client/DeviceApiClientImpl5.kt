package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.devices.GetDevices

// Passes the decoded response through unchanged.
internal val getDevicesResponseHandler: suspend (GetDevices.Response) -> GetDevices.Response = {
    it
}
