/*
 * Turns a key-claim HTTP response into a ClaimKeys.Response and passes it through the supplied
 * handler, whose return value becomes the result. Decoding uses the given serializer if there is
 * one, else the generated serializer for JSON endpoints, else Ktor's typed body conversion.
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
import net.folivo.trixnity.serverserverapi.model.federation.ClaimKeys

internal class FederationClaimKeysResponseReader(
    private val responseHandler: suspend (ClaimKeys.Response) -> ClaimKeys.Response,
    private val responseSerializer: KSerializer<ClaimKeys.Response>?,
    private val apiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint<*, ClaimKeys.Response>,
) {
    suspend operator fun invoke(response: HttpResponse): ClaimKeys.Response =
        responseHandler(
            if (responseSerializer != null) {
                // A supplied serializer takes precedence even when the endpoint's declared content
                // type is not JSON.
                apiClient.json.decodeFromSource(responseSerializer, response.body<Source>())
            } else if (endpoint.responseContentType == ContentType.Application.Json) {
                apiClient.json.decodeFromSource(ClaimKeys.Response.serializer(), response.body<Source>())
            } else {
                response.body()
            }
        )
}
