/*
 * Decodes an HTTP response into a JoinRoom.Response and returns whatever the supplied handler
 * makes of it. Which decoder runs depends first on forceJson, then on whether a serializer was
 * given.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.JoinRoom

class RoomApiClientImpl54(
    private val responseHandler: suspend (JoinRoom.Response) -> JoinRoom.Response,
    private val forceJson: Boolean,
    private val api: MatrixApiClient,
    private val responseSerializer: KSerializer<JoinRoom.Response>?,
) : suspend (HttpResponse) -> JoinRoom.Response {
    override suspend fun invoke(response: HttpResponse): JoinRoom.Response {
        // Decode the body as JSON text, through a JsonElement, or via ktor's own body conversion.
        val decoded: JoinRoom.Response = if (forceJson) {
            // With forceJson set, the body is read as plain text and parsed by the client's Json,
            // defaulting to the type's generated serializer.
            api.json.decodeFromString(responseSerializer ?: JoinRoom.Response.serializer(), response.bodyAsText())
        } else if (responseSerializer != null) {
            // A given serializer is applied to the body read as a JsonElement.
            api.json.decodeFromJsonElement(responseSerializer, response.body<JsonElement>())
        } else {
            response.body<JoinRoom.Response>()
        }
        return responseHandler(decoded)
    }
}
