/*
 * Turns an HTTP response into a SetRoomKeysResponse by one of three decoding routes, then hands it
 * to responseHandler, whose return value becomes the function's result.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.keys.SetRoomKeysResponse

internal suspend fun parseSetRoomKeysResponse(
    response: HttpResponse,
    responseHandler: suspend ((SetRoomKeysResponse) -> SetRoomKeysResponse),
    forceJson: Boolean,
    matrixApiClient: MatrixApiClient,
    responseSerializer: KSerializer<SetRoomKeysResponse>?,
): SetRoomKeysResponse {
    val body = when {
        // forceJson is checked first, so it wins even when a serializer is given; the body is read
        // as text and decoded with the client's json settings.
        forceJson -> matrixApiClient.json.decodeFromString(
            responseSerializer ?: serializer<SetRoomKeysResponse>(),
            response.bodyAsText()
        )
        // Without forceJson, a given serializer decodes a JsonElement taken from the body;
        // otherwise ktor deserializes the type directly.
        responseSerializer != null -> matrixApiClient.json.decodeFromJsonElement(
            responseSerializer,
            response.body<JsonElement>()
        )
        else -> response.body<SetRoomKeysResponse>()
    }
    return responseHandler(body)
}
