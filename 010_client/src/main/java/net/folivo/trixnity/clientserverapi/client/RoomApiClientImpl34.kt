/*
 * Decodes a relations HTTP response into GetRelationsResponse and returns what the supplied
 * handler makes of it.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.GetRelationsResponse
import net.folivo.trixnity.core.MatrixEndpoint

private suspend fun <R> handleGetRelationsResponse(
    response: HttpResponse,
    responseHandler: (suspend (GetRelationsResponse) -> R),
    responseSerializer: KSerializer<GetRelationsResponse>?,
    receiver: MatrixApiClient,
    endpoint: MatrixEndpoint,
): R {
    // Three decoding paths are tried in order: the given serializer, then the client's Json when
    // the endpoint declares a JSON response, otherwise Ktor's body().
    val result = if (responseSerializer != null) {
        receiver.json.decodeFromString(deserializer = responseSerializer, string = response.bodyAsText())
    } else {
        if (endpoint.responseContentType == ContentType.Application.Json) {
            receiver.json.decodeFromString<GetRelationsResponse>(string = response.bodyAsText())
        } else {
            response.body<GetRelationsResponse>()
        }
    }
    // The handler runs only after decoding succeeds; a decoding exception propagates and the
    // handler is not called.
    return responseHandler(result)
}
