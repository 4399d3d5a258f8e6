/*
 * Turns an HTTP response into a Unit result and passes it to a supplied handler, returning what
 * that handler returns. Which decoder runs depends first on forceJson, then on whether a
 * serializer was given.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient

class RoomApiClientImpl52(
    private val responseHandler: suspend (Unit) -> Unit,
    private val forceJson: Boolean,
    private val api: MatrixApiClient,
    private val responseSerializer: KSerializer<Unit>?,
) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        // Decode the body as JSON text, through a JsonElement, or via ktor's own body conversion.
        val decoded: Unit = if (forceJson) {
            // With forceJson set, the raw body text is parsed by the client's Json. Unit's
            // built-in serializer is used when none was supplied.
            api.json.decodeFromString(responseSerializer ?: Unit.serializer(), response.bodyAsText())
        } else if (responseSerializer != null) {
            api.json.decodeFromJsonElement(responseSerializer, response.body<JsonElement>())
        } else {
            response.body<Unit>()
        }
        return responseHandler(decoded)
    }
}
