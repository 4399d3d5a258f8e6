/*
 * A private generic helper that decodes a GetRelationsResponse from an HTTP response and returns
 * whatever responseHandler maps it to, so R is set by the handler. A given serializer decodes the
 * body text first. Otherwise, a JSON endpoint uses the reified decodeFromString, and any other
 * content type uses the client's content conversion.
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
    val result = if (responseSerializer != null) {
        receiver.json.decodeFromString(deserializer = responseSerializer, string = response.bodyAsText())
    } else {
        if (endpoint.responseContentType == ContentType.Application.Json) {
            // The reified call resolves GetRelationsResponse's serializer from its type via the
            // Json instance's serializers module.
            receiver.json.decodeFromString<GetRelationsResponse>(string = response.bodyAsText())
        } else {
            response.body<GetRelationsResponse>()
        }
    }
    return responseHandler(result)
}
