/*
 * Turns an HTTP response into a ClaimKeys.Response and passes it to the caller's handler,
 * returning whatever the handler returns. In each branch the body is consumed once, either as text
 * for the client's JSON instance or through Ktor's typed body conversion.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.keys.ClaimKeys
import net.folivo.trixnity.core.MatrixEndpoint

// Decodes with the given serializer, as JSON for JSON endpoints, or via the client's body conversion otherwise.
internal suspend fun <R> readClaimKeysResponse(
    response: HttpResponse,
    responseHandler: suspend (ClaimKeys.Response) -> R,
    responseSerializer: KSerializer<out ClaimKeys.Response>?,
    apiClient: MatrixApiClient,
    endpoint: MatrixEndpoint,
): R {
    // A serializer supplied by the caller takes priority over the endpoint's content type, so a
    // subtype of the response can be decoded.
    if (responseSerializer != null)
        return responseHandler(apiClient.json.decodeFromString(responseSerializer, response.bodyAsText()))
    return if (endpoint.responseContentType == ContentType.Application.Json)
        responseHandler(apiClient.json.decodeFromString(ClaimKeys.Response.serializer(), response.bodyAsText()))
    else responseHandler(response.body())
}
