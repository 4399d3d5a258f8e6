/*
 * Decodes an HTTP reply into a JoinRoom.Response and returns what responseHandler makes of it,
 * typed Any?. Each call uses one of three decoders: the injected serializer first, then
 * matrixApiClient.json for JSON endpoints, and otherwise Ktor's body conversion.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.JoinRoom
import net.folivo.trixnity.core.MatrixEndpoint

public class RoomApiClientImpl56(
    private val responseHandler: suspend (response: JoinRoom.Response) -> Any?,
    private val responseSerializer: KSerializer<JoinRoom.Response>?,
    private val matrixApiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint,
) {
    public suspend operator fun invoke(response: HttpResponse): Any? {
        // The injected serializer is used whatever content type the endpoint declares.
        return if (responseSerializer != null) {
            responseHandler(
                matrixApiClient.json.decodeFromString(
                    responseSerializer,
                    response.bodyAsText()
                )
            )
        } else if (endpoint.responseContentType == ContentType.Application.Json) {
            // Here matrixApiClient.json's settings decide how the text is read, not Ktor's body
            // conversion.
            responseHandler(
                matrixApiClient.json.decodeFromString(
                    JoinRoom.Response.serializer(),
                    response.bodyAsText()
                )
            )
        } else {
            responseHandler(
                response.body<JoinRoom.Response>()
            )
        }
    }
}
