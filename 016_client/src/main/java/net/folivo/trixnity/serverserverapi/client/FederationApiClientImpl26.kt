/*
 * Decodes an HTTP response body and feeds the decoded value to an injected handler, returning the
 * GetPublicRoomsResponse the handler produces. Because the class implements the suspend function
 * type over HttpResponse, an instance can be invoked directly, and the decoding path depends only
 * on the fixed constructor arguments.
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
import net.folivo.trixnity.serverserverapi.model.federation.GetPublicRoomsResponse

class FederationApiClientImpl26(
    private val responseHandler: suspend (Any?) -> GetPublicRoomsResponse,
    private val responseSerializer: KSerializer<Any?>?,
    private val matrixApiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint,
) : suspend (HttpResponse) -> GetPublicRoomsResponse {
    override suspend fun invoke(response: HttpResponse): GetPublicRoomsResponse {
        // explicit serializer first, then JSON for JSON endpoints, otherwise the client's own body conversion
        return responseHandler.invoke(
            when {
                // Reads the body as a raw Source so the client's Json configuration, not the HTTP
                // layer, does the decoding.
                responseSerializer != null -> matrixApiClient.json.decodeFromSource(
                    responseSerializer,
                    response.body<Source>()
                )
                // Reached only without a serializer; non-JSON content types fall through to the
                // HTTP client's own body conversion.
                endpoint.responseContentType == ContentType.Application.Json ->
                    matrixApiClient.json.decodeFromSource(
                        GetPublicRoomsResponse.serializer(),
                        response.body<Source>()
                    )
                else -> response.body<GetPublicRoomsResponse>()
            }
        )
    }
}
