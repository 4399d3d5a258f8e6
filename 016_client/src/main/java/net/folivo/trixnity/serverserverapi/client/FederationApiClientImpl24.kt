/*
 * Converts an HTTP response into a GetPublicRoomsResponse in two stages: the body is decoded into
 * a value, then that value is passed to the injected handler, whose result is returned. Instances
 * are themselves suspend functions from HttpResponse, so they can be handed to code expecting such
 * a converter.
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

/**
 * The handler takes Any? because the serializer branch below produces an untyped value.
 */
class FederationApiClientImpl24(
    private val responseHandler: suspend (Any?) -> GetPublicRoomsResponse,
    private val responseSerializer: KSerializer<Any?>?,
    private val matrixApiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint,
) : suspend (HttpResponse) -> GetPublicRoomsResponse {
    override suspend fun invoke(response: HttpResponse): GetPublicRoomsResponse {
        // explicit serializer first, then JSON for JSON endpoints, otherwise the client's own body conversion
        return responseHandler.invoke(
            when {
                // A supplied serializer takes precedence even when the endpoint declares JSON
                // content.
                responseSerializer != null -> matrixApiClient.json.decodeFromSource(
                    responseSerializer,
                    response.body<Source>()
                )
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
