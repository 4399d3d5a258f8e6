package net.folivo.trixnity.serverserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.io.Source
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.io.decodeFromSource
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint

/**
 * Follows the same decoding order as the Media variant, with Unit as the target.
 */
class UnitResponseReader(
    private val responseHandler: suspend (Unit) -> Unit,
    private val responseSerializer: KSerializer<Unit>?,
    private val apiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint<*, *>
) : suspend (HttpResponse) -> Unit {
    override suspend operator fun invoke(response: HttpResponse) {
        // Prefer the given serializer, then JSON decoding, then the raw typed body.
        val data = if (responseSerializer != null) apiClient.json.decodeFromSource(responseSerializer, response.body<Source>())
        else if (endpoint.responseContentType == ContentType.Application.Json)
            // Unit has no subtypes, so a fixed serializer is enough here, unlike the polymorphic
            // Media case.
            apiClient.json.decodeFromSource(Unit.serializer(), response.body<Source>())
        else response.body<Unit>()
        // Decoding errors propagate before this call.
        return responseHandler(data)
    }
}
