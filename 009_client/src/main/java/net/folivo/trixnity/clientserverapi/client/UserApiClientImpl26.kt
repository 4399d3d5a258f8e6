/*
 * Decodes an HTTP response whose fallback type is `Unit` and returns whatever the response handler
 * makes of it. With forced JSON, the text is decoded with the custom serializer or `Unit`'s
 * serializer. With only a custom serializer, a received JSON element is decoded. Otherwise the
 * body is converted to `Unit` directly.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import net.folivo.trixnity.api.client.MatrixApiClient

class UserApiClientImpl26(
    private val responseHandler: suspend (Any?) -> Any?,
    private val forceJson: Boolean,
    private val client: MatrixApiClient,
    private val responseSerializer: KSerializer<Any?>?
) {
    suspend operator fun invoke(response: HttpResponse): Any? {
        // Decodes the body as text, as a JSON element or directly, then hands it to the response handler.
        val result: Any? = when {
            // `serializer<Unit>()` is used here only when no custom serializer was passed in.
            forceJson -> client.json.decodeFromString(responseSerializer ?: serializer<Unit>(), response.bodyAsText())
            responseSerializer != null -> client.json.decodeFromJsonElement(responseSerializer, response.body())
            else -> response.body<Unit>()
        }
        return responseHandler(result)
    }
}
