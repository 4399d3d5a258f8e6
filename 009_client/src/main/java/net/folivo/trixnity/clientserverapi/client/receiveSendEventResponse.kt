/*
 * Turns an HTTP response into a SendEventResponse, and returns what responseHandler makes of it.
 * With forceJson, the body text is parsed by the client's Json whatever the content type.
 * Otherwise Ktor's body conversion reads it.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.SendEventResponse

internal suspend fun receiveSendEventResponse(
    response: HttpResponse,
    responseHandler: suspend (SendEventResponse) -> SendEventResponse,
    forceJson: Boolean,
    matrixApiClient: MatrixApiClient,
    responseSerializer: KSerializer<SendEventResponse>?
): SendEventResponse = if (forceJson) {
    // A null responseSerializer falls back to the generated SendEventResponse serializer.
    responseHandler(
        matrixApiClient.json.decodeFromString(
            responseSerializer ?: SendEventResponse.serializer(),
            response.bodyAsText()
        )
    )
} else {
    responseHandler(
        if (responseSerializer != null) {
            // A custom serializer is applied to the body after it is first read as a JsonElement.
            matrixApiClient.json.decodeFromJsonElement(
                responseSerializer,
                response.body<JsonElement>()
            )
        } else {
            // Without a serializer, Ktor converts the body to SendEventResponse directly.
            response.body()
        }
    )
}
