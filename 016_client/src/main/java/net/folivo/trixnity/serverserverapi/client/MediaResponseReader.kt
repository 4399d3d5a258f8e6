package net.folivo.trixnity.serverserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.io.Source
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.io.decodeFromSource
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.serverserverapi.model.federation.Media

/**
 * Decodes a Media response body and passes it to responseHandler. Each branch reads the body
 * exactly once.
 */
class MediaResponseReader(
    private val responseHandler: suspend (Media) -> Unit,
    private val responseSerializer: KSerializer<Media>?,
    private val apiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint<*, *>
) : suspend (HttpResponse) -> Unit {
    override suspend operator fun invoke(response: HttpResponse) {
        // Prefer the given serializer, then JSON decoding, then the raw typed body.
        val data = if (responseSerializer != null) apiClient.json.decodeFromSource(responseSerializer, response.body<Source>())
        else if (endpoint.responseContentType == ContentType.Application.Json)
            // PolymorphicSerializer picks the concrete Media subtype from the JSON content rather
            // than a fixed type.
            apiClient.json.decodeFromSource(
                PolymorphicSerializer(Media::class),
                response.body<Source>()
            )
        else response.body<Media>()
        // The handler runs only after decoding succeeds. A decoding exception propagates and the
        // handler is not called.
        return responseHandler(data)
    }
}
