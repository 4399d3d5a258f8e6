/*
 * Decodes an HTTP response body into a Device and returns whatever the caller-supplied handler
 * makes of it.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.devices.Device

internal suspend fun MatrixApiClient.deviceResponse(
    response: HttpResponse,
    forceJson: Boolean,
    responseSerializer: KSerializer<Device>?,
    responseHandler: suspend (Device) -> Device
): Device {
    // With forceJson, the client's json parses the raw body text; otherwise ktor reads the body,
    // first as a JsonElement when a custom serializer must be applied.
    val responseBody = if (forceJson) {
        val serializer = responseSerializer ?: Device.serializer()
        json.decodeFromString(serializer, response.bodyAsText())
    } else {
        (if (responseSerializer != null) json.decodeFromJsonElement(responseSerializer, response.body<JsonElement>()) else response.body<Device>())
    }
    return responseHandler(responseBody)
}
