/*
 * A public callable that reads a JoinRoom.Response from an HTTP response and returns the handler's
 * result. Decoding finishes into data first, and the handler is called once afterwards. Forced
 * JSON decodes the body text; otherwise a supplied serializer decodes a JsonElement; otherwise the
 * client's content conversion produces the type directly.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.JoinRoom

class RoomApiClientImpl56(
    val responseHandler: suspend (JoinRoom.Response) -> JoinRoom.Response,
    val forceJson: Boolean,
    val matrixApiClient: MatrixApiClient,
    val responseSerializer: KSerializer<*>?,
) : suspend (HttpResponse) -> JoinRoom.Response {
    override suspend fun invoke(response: HttpResponse): JoinRoom.Response {
        val data: JoinRoom.Response = if (forceJson) {
            // With no serializer, the generated JoinRoom.Response serializer is used. A given one
            // is cast unchecked, so it must produce JoinRoom.Response.
            val strategy = responseSerializer ?: JoinRoom.Response.serializer()
            matrixApiClient.json.decodeFromString(strategy as DeserializationStrategy<JoinRoom.Response>, response.bodyAsText())
        } else {
            if (responseSerializer != null) {
                matrixApiClient.json.decodeFromJsonElement(responseSerializer as DeserializationStrategy<JoinRoom.Response>,
                        response.body<JsonElement>())
            } else {
                response.body<JoinRoom.Response>()
            }
        }
        // The handler runs only after decoding succeeds. A decode exception propagates, and the
        // handler is not called.
        return responseHandler(data)
    }
}
