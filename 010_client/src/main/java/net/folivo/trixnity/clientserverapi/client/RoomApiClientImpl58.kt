/*
 * Reads an HTTP reply whose result type is Unit and returns what responseHandler makes of it,
 * typed Any?. The decoder is the injected serializer if there is one, else matrixApiClient.json
 * for JSON endpoints, else Ktor's body conversion.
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

public class RoomApiClientImpl58(
    private val responseHandler: suspend (response: Unit) -> Any?,
    private val responseSerializer: KSerializer<Unit>?,
    private val matrixApiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint,
) {
    public suspend operator fun invoke(response: HttpResponse): Any? {
        return if (responseSerializer != null) {
            responseHandler(
                matrixApiClient.json.decodeFromString(
                    responseSerializer,
                    response.bodyAsText()
                )
            )
        } else if (endpoint.responseContentType == ContentType.Application.Json) {
            // The decoded value can only be Unit, so this branch works as a check that the body
            // parses under matrixApiClient.json.
            responseHandler(
                matrixApiClient.json.decodeFromString(
                    Unit.serializer(),
                    response.bodyAsText()
                )
            )
        } else {
            responseHandler(
                response.body<Unit>()
            )
        }
    }
}
