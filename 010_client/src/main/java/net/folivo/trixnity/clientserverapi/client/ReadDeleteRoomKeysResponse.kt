/*
 * Reads a DeleteRoomKeysResponse from an HTTP response and feeds it to the handler, whose result
 * becomes the return value. Decoding is chosen in a fixed order: caller serializer first, then
 * JSON by content type, then Ktor's typed body conversion.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.keys.DeleteRoomKeysResponse
import net.folivo.trixnity.core.MatrixEndpoint

// Decodes with the given serializer, as JSON for JSON endpoints, or via the client's body conversion otherwise.
internal suspend fun <R> readDeleteRoomKeysResponse(
    response: HttpResponse,
    responseHandler: suspend (DeleteRoomKeysResponse) -> R,
    responseSerializer: KSerializer<out DeleteRoomKeysResponse>?,
    apiClient: MatrixApiClient,
    endpoint: MatrixEndpoint,
): R {
    // Because the serializer type is out-projected, a serializer for a subclass of
    // DeleteRoomKeysResponse is accepted here.
    if (responseSerializer != null) {
        return responseHandler(apiClient.json.decodeFromString(responseSerializer, response.bodyAsText()))
    }
    return if (endpoint.responseContentType == ContentType.Application.Json) {
        responseHandler(apiClient.json.decodeFromString(DeleteRoomKeysResponse.serializer(), response.bodyAsText()))
    } else {
        // Used for any non-JSON response content type, so decoding depends on the client's
        // installed body conversion.
        responseHandler(response.body())
    }
}
