/*
 * Reads an HTTP response as a GetHierarchy.Response and hands the decoded value to
 * responseHandler, returning the handler's result. An explicit serializer takes precedence;
 * otherwise the endpoint's declared content type decides between apiClient's Json decoding and
 * Ktor's own body conversion.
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
import net.folivo.trixnity.serverserverapi.model.federation.GetHierarchy

public class HierarchyResponseReader(
    private val responseHandler: suspend (GetHierarchy.Response) -> GetHierarchy.Response,
    private val responseSerializer: KSerializer<GetHierarchy.Response>?,
    private val apiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint<*, *>,
) : suspend (HttpResponse) -> GetHierarchy.Response {
    override suspend operator fun invoke(response: HttpResponse): GetHierarchy.Response =
        responseHandler(
            if (responseSerializer != null) {
                val body = response.call.body<Source>()
                apiClient.json.decodeFromSource(responseSerializer, body)
            } else {
                if (endpoint.responseContentType == ContentType.Application.Json) {
                    val body = response.call.body<Source>()
                    apiClient.json.decodeFromSource(GetHierarchy.Response.serializer(), body)
                } else {
                    // Non-JSON endpoints without a serializer rely on Ktor to convert the body.
                    response.call.body<GetHierarchy.Response>()
                }
            }
        )
}
