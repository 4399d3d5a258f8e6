/*
 * Turns an HTTP response into a decoded value, passes that value to the supplied response handler
 * and returns the handler's result. The constructor flags pick one of three decoding paths on each
 * call, and `SetFilter.Response` is the type used when no custom serializer is given.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.users.SetFilter

class UserApiClientImpl24(
    private val responseHandler: suspend (Any?) -> Any?,
    private val forceJson: Boolean,
    private val client: MatrixApiClient,
    private val responseSerializer: KSerializer<Any?>?
) {
    suspend operator fun invoke(response: HttpResponse): Any? {
        // Decodes the body as text, as a JSON element or directly, then hands it to the response handler.
        val result: Any? = when {
            // With `forceJson` set, the raw text is decoded with the custom serializer if one
            // exists, otherwise with `SetFilter.Response.serializer()`.
            forceJson -> client.json.decodeFromString(
                responseSerializer ?: SetFilter.Response.serializer(),
                response.bodyAsText()
            )
            // This path is reached only when `forceJson` is false: the body is received as a JSON
            // element and then decoded with the custom serializer.
            responseSerializer != null -> client.json.decodeFromJsonElement(responseSerializer, response.body())
            else -> response.body<SetFilter.Response>()
        }
        return responseHandler(result)
    }
}
