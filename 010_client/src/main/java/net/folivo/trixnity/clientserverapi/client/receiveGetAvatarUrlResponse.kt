/*
 * Decodes an HTTP response into a GetAvatarUrl.Response and returns whatever the supplied handler
 * makes of it. The decoder is chosen in a fixed order: a caller-given serializer, then the
 * client's Json when the endpoint declares JSON, else Ktor's body conversion.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.users.GetAvatarUrl
import net.folivo.trixnity.core.MatrixEndpoint

suspend fun receiveGetAvatarUrlResponse(
    response: HttpResponse,
    responseHandler: suspend (GetAvatarUrl.Response) -> GetAvatarUrl.Response,
    responseSerializer: KSerializer<GetAvatarUrl.Response>?,
    receiver: MatrixApiClient,
    endpoint: MatrixEndpoint<Unit, GetAvatarUrl.Response>,
): GetAvatarUrl.Response {
    // A given serializer wins even for non-JSON endpoints; both Json routes read the whole body as
    // text first.
    return if (responseSerializer != null) responseHandler(receiver.json.decodeFromString(responseSerializer, response.bodyAsText()))
    else if (endpoint.responseContentType == ContentType.Application.Json) responseHandler(receiver.json.decodeFromString(GetAvatarUrl.Response.serializer(), response.bodyAsText()))
    else responseHandler(response.body())
}
