/*
 * Turns an HTTP response into a GetDisplayName.Response, hands it to the supplied handler and
 * returns the handler's result. Decoding prefers a passed serializer, then the client's Json with
 * the generated serializer for JSON endpoints, and otherwise Ktor's own body().
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.users.GetDisplayName
import net.folivo.trixnity.core.MatrixEndpoint

suspend fun receiveGetDisplayNameResponse(
    response: HttpResponse,
    responseHandler: suspend (GetDisplayName.Response) -> GetDisplayName.Response,
    responseSerializer: KSerializer<GetDisplayName.Response>?,
    receiver: MatrixApiClient,
    endpoint: MatrixEndpoint<Unit, GetDisplayName.Response>,
): GetDisplayName.Response {
    // The Json routes use the client's json settings on the full text, not Ktor content
    // negotiation.
    return if (responseSerializer != null) responseHandler(receiver.json.decodeFromString(responseSerializer, response.bodyAsText()))
    else if (endpoint.responseContentType == ContentType.Application.Json) responseHandler(receiver.json.decodeFromString(GetDisplayName.Response.serializer(), response.bodyAsText()))
    else responseHandler(response.body())
}
