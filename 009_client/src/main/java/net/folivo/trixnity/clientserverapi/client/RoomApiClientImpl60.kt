/*
 * A callable that reads a KnockRoom.Response from an HTTP response and returns responseHandler's
 * result. The three decode paths are tried in order: forced JSON from body text, with the
 * generated serializer as default; a given serializer over a JsonElement; or the client's content
 * conversion.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.KnockRoom

class RoomApiClientImpl60(
    private val responseHandler: suspend (KnockRoom.Response) -> KnockRoom.Response,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<KnockRoom.Response>?,
) {
    suspend operator fun invoke(response: HttpResponse): KnockRoom.Response {
        val result = if (forceJson) {
            matrixApiClient.json.decodeFromString(
                responseSerializer ?: KnockRoom.Response.serializer(),
                response.bodyAsText()
            )
        } else if (responseSerializer != null) {
            // Here the typed serializer needs no cast, unlike the readers that take
            // KSerializer<*>.
            matrixApiClient.json.decodeFromJsonElement(responseSerializer, response.body<JsonElement>())
        } else {
            response.body()
        }
        // The handler sees only a fully decoded value.
        return responseHandler(result)
    }
}
