/*
 * Decodes an HTTP response into a typed body, Unit unless a serializer is given, then returns what
 * responseHandler makes of that body.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient

class UserApiClientImpl16(
    private val responseHandler: suspend (Any?) -> Any?,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<out Any?>?
) {
    suspend operator fun invoke(response: HttpResponse): Any? {
        val responseTypedBody = if (forceJson) {
            // With forceJson the raw text goes through the client's own Json, using any given
            // serializer before Unit.
            matrixApiClient.json.decodeFromString(responseSerializer ?: Unit.serializer(), response.bodyAsText())
        } else if (responseSerializer != null) {
            matrixApiClient.json.decodeFromJsonElement(responseSerializer, response.body<JsonElement>())
        } else {
            // With neither forceJson nor a serializer, the response is read directly as Unit.
            response.body<Unit>()
        }
        return responseHandler(responseTypedBody)
    }
}
