/*
 * Decodes a server-keys query HTTP response into a QueryServerKeysResponse and passes it to a
 * caller-supplied handler, returning whatever the handler returns. Decoding takes one of three
 * paths: an explicit serializer, the client's Json for JSON endpoints, or Ktor's body conversion
 * otherwise.
 */
package net.folivo.trixnity.serverserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.io.Source
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.io.decodeFromSource
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.serverserverapi.model.discovery.QueryServerKeysResponse

internal suspend fun <T> readQueryServerKeysResponse(
    response: HttpResponse,
    matrixApiClient: MatrixApiClient,
    endpoint: MatrixEndpoint<*, *>,
    responseSerializer: KSerializer<QueryServerKeysResponse>?,
    responseHandler: suspend (QueryServerKeysResponse) -> T
): T {
    // An explicit serializer always decodes the raw body, regardless of content type
    responseSerializer?.let {
        val body: Source = response.body()
        return responseHandler(
            matrixApiClient.json.decodeFromSource(it, body)
        )
    }
    // Without a serializer, the endpoint's declared response content type decides whether the
    // client's own Json configuration decodes the raw body.
    return if (endpoint.responseContentType == ContentType.Application.Json) {
        val body: Source = response.body()
        responseHandler(
            matrixApiClient.json.decodeFromSource(QueryServerKeysResponse.serializer(), body)
        )
    } else {
        // Other content types rely on Ktor's configured body conversion to produce the response
        // object.
        responseHandler(
            response.body<QueryServerKeysResponse>()
        )
    }
}
