/*
 * Decodes an HTTP response from the federation profile query into a QueryProfile.Response and
 * returns whatever the supplied response handler makes of it.
 */
package net.folivo.trixnity.serverserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.io.decodeFromSource
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.serverserverapi.model.federation.QueryProfile

@Suppress("UNCHECKED_CAST")
internal suspend fun federationQueryProfileResponse(response: HttpResponse, responseHandler: suspend (QueryProfile.Response) -> QueryProfile.Response, responseSerializer: KSerializer<*>?, apiClient: MatrixApiClient, endpoint: MatrixEndpoint): QueryProfile.Response {
    // A non-null serializer always wins, then a JSON content type on the endpoint selects the
    // model's own serializer, and any other case falls back to Ktor's body conversion.
    val body = if (responseSerializer != null) {
        // The unchecked cast relies on the caller passing a serializer for QueryProfile.Response.
        apiClient.json.decodeFromSource(responseSerializer as KSerializer<QueryProfile.Response>, response.body())

    } else if (endpoint.responseContentType == ContentType.Application.Json) {
        apiClient.json.decodeFromSource(QueryProfile.Response.serializer(), response.body())

    } else response.body<QueryProfile.Response>()
    // The decoded body is not returned directly but only through the handler.
    return responseHandler.invoke(body)
}
