/*
 * Turns a public-rooms HTTP response into a GetPublicRoomsResponse and hands it to the caller's
 * handler, returning the handler's result.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.GetPublicRoomsResponse
import net.folivo.trixnity.core.MatrixEndpoint

private suspend fun <R> handleGetPublicRoomsResponse(
    response: HttpResponse,
    responseHandler: (suspend (GetPublicRoomsResponse) -> R),
    responseSerializer: KSerializer<GetPublicRoomsResponse>?,
    receiver: MatrixApiClient,
    endpoint: MatrixEndpoint,
): R {
    // A given serializer takes precedence over the endpoint's content type; the body is read as
    // text and decoded with the client's Json.
    val result = if (responseSerializer != null) {
        receiver.json.decodeFromString(deserializer = responseSerializer, string = response.bodyAsText())
    } else {
        if (endpoint.responseContentType == ContentType.Application.Json) {
            receiver.json.decodeFromString<GetPublicRoomsResponse>(string = response.bodyAsText())
        } else {
            // Endpoints that do not declare a JSON response fall back to Ktor's body conversion
            // instead of the client's Json.
            response.body<GetPublicRoomsResponse>()
        }
    }
    return responseHandler(result)
}
