package net.folivo.trixnity.serverserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.io.decodeFromSource
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.serverserverapi.model.federation.GetState

/**
 * Decodes a GetState reply and hands it to responseHandler. The result is typed Any?, so callers
 * must cast it to the handler's own return type.
 */
private suspend fun FederationApiClient.getStateResponse(
    response: HttpResponse,
    responseHandler: suspend (GetState.Response) -> Any?,
    responseSerializer: KSerializer<GetState.Response>?,
    apiClient: MatrixApiClient,
    endpoint: MatrixEndpoint,
): Any? {
    // A custom serializer wins; JSON endpoints use the default serializer, anything else goes through ktor's body conversion.
    val receivedResponse = if (responseSerializer != null) {
        // body() is inferred as the Source that decodeFromSource reads, so apiClient.json's
        // settings apply.
        apiClient.json.decodeFromSource(responseSerializer, response.body())
    } else {
        if (endpoint.responseContentType == ContentType.Application.Json) {
            apiClient.json.decodeFromSource(GetState.Response.serializer(), response.body())
        } else response.body<GetState.Response>()
    }
    return responseHandler(receivedResponse)
}
