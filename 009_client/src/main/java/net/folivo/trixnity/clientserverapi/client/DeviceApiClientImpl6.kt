/*
 * Decodes an HTTP response body into GetDevices.Response and returns the result of the supplied
 * handler, which may be the pass-through getDevicesResponseHandler.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.devices.GetDevices

internal suspend fun MatrixApiClient.getDevicesResponse(
    response: HttpResponse,
    forceJson: Boolean,
    responseSerializer: KSerializer<GetDevices.Response>?,
    responseHandler: suspend (GetDevices.Response) -> GetDevices.Response
): GetDevices.Response {
    val responseBody = if (forceJson) {
        // Without a caller serializer, the generated GetDevices.Response serializer decodes the
        // raw text, bypassing ktor's content negotiation.
        val serializer = responseSerializer ?: GetDevices.Response.serializer()
        json.decodeFromString(serializer, response.bodyAsText())
    } else {
        (if (responseSerializer != null) json.decodeFromJsonElement(responseSerializer, response.body<JsonElement>()) else response.body<GetDevices.Response>())
    }
    // Decoding failures propagate as exceptions before the handler runs.
    return responseHandler(responseBody)
}
