/*
 * Decodes an HTTP response into a GetEventAuthChain.Response and returns whatever the supplied
 * responseHandler makes of it. Decoding takes one of three paths: the given serializer, the Json
 * of apiClient when the endpoint declares a JSON response, or Ktor's own body conversion.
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
import net.folivo.trixnity.serverserverapi.model.federation.GetEventAuthChain

public class EventAuthChainResponseReader(
    private val responseHandler: suspend (GetEventAuthChain.Response) -> GetEventAuthChain.Response,
    private val responseSerializer: KSerializer<GetEventAuthChain.Response>?,
    private val apiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint<*, *>,
) : suspend (HttpResponse) -> GetEventAuthChain.Response {
    override suspend operator fun invoke(response: HttpResponse): GetEventAuthChain.Response =
        responseHandler(
            if (responseSerializer != null) {
                val body = response.call.body<Source>()
                apiClient.json.decodeFromSource(responseSerializer, body)
            } else {
                // With no serializer given, a JSON endpoint is still read as a raw Source and
                // decoded with apiClient's Json and the generated serializer.
                if (endpoint.responseContentType == ContentType.Application.Json) {
                    val body = response.call.body<Source>()
                    apiClient.json.decodeFromSource(GetEventAuthChain.Response.serializer(), body)
                } else {
                    // Any other content type is left to Ktor's body conversion for the response
                    // type.
                    response.call.body<GetEventAuthChain.Response>()
                }
            }
        )
}
