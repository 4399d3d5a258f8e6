/*
 * Turns a raw HTTP response from the federation directory query into a QueryDirectory.Response and
 * then runs it through a caller-supplied handler.
 */
package net.folivo.trixnity.serverserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.io.decodeFromSource
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.serverserverapi.model.federation.QueryDirectory

@Suppress("UNCHECKED_CAST")
internal suspend fun federationQueryDirectoryResponse(response: HttpResponse, responseHandler: suspend (QueryDirectory.Response) -> QueryDirectory.Response, responseSerializer: KSerializer<*>?, apiClient: MatrixApiClient, endpoint: MatrixEndpoint): QueryDirectory.Response {
    // The decoder is chosen in order: an explicit serializer, then the generated serializer when
    // the endpoint declares a JSON response, otherwise Ktor's own body conversion.
    val body = if (responseSerializer != null) {
        // The cast is unchecked, so the supplied serializer must produce a
        // QueryDirectory.Response.
        apiClient.json.decodeFromSource(responseSerializer as KSerializer<QueryDirectory.Response>, response.body())

    } else if (endpoint.responseContentType == ContentType.Application.Json) {
        apiClient.json.decodeFromSource(QueryDirectory.Response.serializer(), response.body())

    } else response.body<QueryDirectory.Response>()
    // The handler's return value is the result, so a handler can replace or transform the decoded
    // body.
    return responseHandler.invoke(body)
}
