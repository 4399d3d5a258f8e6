/*
 * Reads a federation response that carries no result value and yields Unit after passing it
 * through the supplied handler. The decoder is chosen in a fixed order: the explicit serializer
 * first, then UnitSerializer for JSON endpoints, then Ktor's body conversion.
 */
package net.folivo.trixnity.serverserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.io.Source
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.json.io.decodeFromSource
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint

internal class FederationUnitResponseReader(
    private val responseHandler: suspend (Unit) -> Unit,
    private val responseSerializer: KSerializer<Unit>?,
    private val apiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint<*, Unit>,
) {
    suspend operator fun invoke(response: HttpResponse): Unit =
        responseHandler(
            if (responseSerializer != null) {
                apiClient.json.decodeFromSource(responseSerializer, response.body<Source>())
            } else if (endpoint.responseContentType == ContentType.Application.Json) {
                // Even though there is nothing to return, the JSON body is still run through the
                // decoder with UnitSerializer.
                apiClient.json.decodeFromSource(UnitSerializer, response.body<Source>())
            } else {
                response.body()
            }
        )
}
