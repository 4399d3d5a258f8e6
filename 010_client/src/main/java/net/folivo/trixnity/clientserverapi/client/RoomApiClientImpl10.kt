/*
 * A callable that decodes a Unit response and passes it to responseHandler. It picks the decoder
 * from its constructor values instead of a forceJson flag. A supplied serializer always decodes
 * the body text. Otherwise, the endpoint's declared responseContentType decides between JSON
 * decoding and the client's content conversion.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint

public class RoomApiClientImpl10(
    private val responseHandler: suspend (Unit) -> Unit,
    private val responseSerializer: KSerializer<Unit>?,
    private val apiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint,
) {
    public suspend operator fun invoke(response: HttpResponse) {
        return if (responseSerializer != null) {
            val body = apiClient.json.decodeFromString(responseSerializer, response.bodyAsText())
            responseHandler(body)
        } else if (endpoint.responseContentType == ContentType.Application.Json) {
            // This branch is reached only with no serializer and an endpoint that declares
            // application/json. Unit.serializer() then expects an object body such as {}.
            val body = apiClient.json.decodeFromString(Unit.serializer(), response.bodyAsText())
            responseHandler(body)
        } else {
            val body = response.body<Unit>()
            responseHandler(body)
        }
    }
}
