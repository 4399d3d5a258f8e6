package net.folivo.trixnity.serverserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.io.decodeFromSource
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.serverserverapi.model.federation.GetStateIds

/**
 * Decodes a GetStateIds reply and hands it to responseHandler. The result is typed Any?, so
 * callers cast it to whatever the handler returns.
 */
private suspend fun FederationApiClient.getStateIdsResponse(
    response: HttpResponse,
    responseHandler: suspend (GetStateIds.Response) -> Any?,
    responseSerializer: KSerializer<GetStateIds.Response>?,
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
            apiClient.json.decodeFromSource(GetStateIds.Response.serializer(), response.body())
        } else response.body<GetStateIds.Response>()
    }
    return responseHandler(receivedResponse)
}
