/*
 * Decodes an HTTP response into a DeleteRoomKeysResponse and returns the result of the supplied
 * handler on it. Its logic matches readDeleteRoomKeysResponse step for step, so a change to one
 * decoding path likely belongs in both functions.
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
internal suspend fun <R> readDeleteRoomKeysResponse2(
    response: HttpResponse,
    responseHandler: suspend (DeleteRoomKeysResponse) -> R,
    responseSerializer: KSerializer<out DeleteRoomKeysResponse>?,
    apiClient: MatrixApiClient,
    endpoint: MatrixEndpoint,
): R {
    // An explicit serializer bypasses the content type check entirely, even for non-JSON
    // endpoints.
    if (responseSerializer != null) {
        return responseHandler(apiClient.json.decodeFromString(responseSerializer, response.bodyAsText()))
    }
    return if (endpoint.responseContentType == ContentType.Application.Json) {
        responseHandler(apiClient.json.decodeFromString(DeleteRoomKeysResponse.serializer(), response.bodyAsText()))
    } else {
        // Only reached when no serializer was given and the endpoint's response type is not JSON.
        responseHandler(response.body())
    }
}
