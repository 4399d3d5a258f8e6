/*
 * Decodes the HTTP response of a directory-visibility request into
 * GetDirectoryVisibility.Response, passes it to the injected handler and returns the handler's
 * result. The invoke operator picks one of three decoding paths.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.GetDirectoryVisibility
import net.folivo.trixnity.core.MatrixEndpoint

public class RoomApiClientImpl14(
    private val responseHandler: suspend (GetDirectoryVisibility.Response) -> GetDirectoryVisibility.Response,
    private val responseSerializer: KSerializer<GetDirectoryVisibility.Response>?,
    private val apiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint,
) {
    public suspend operator fun invoke(response: HttpResponse): GetDirectoryVisibility.Response {
        // A supplied serializer takes precedence over the endpoint's declared content type.
        return if (responseSerializer != null) {
            val body = apiClient.json.decodeFromString(responseSerializer, response.bodyAsText())
            responseHandler(body)
        } else if (endpoint.responseContentType == ContentType.Application.Json) {
            // With no serializer but a JSON endpoint, the type's generated serializer is used with
            // the client's Json configuration.
            val body = apiClient.json.decodeFromString(GetDirectoryVisibility.Response.serializer(),
                response.bodyAsText())
            responseHandler(body)
        } else {
            // Otherwise, decoding is left to Ktor's body() conversion.
            val body = response.body<GetDirectoryVisibility.Response>()
            responseHandler(body)
        }
    }
}
