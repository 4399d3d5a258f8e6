/*
 * A callable with an invoke operator that decodes a Unit response and returns responseHandler's
 * result. Unlike the classes here that implement the suspend function type, it is called as
 * instance(response) and is not itself a function value.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient

class RoomApiClientImpl6(
    private val responseHandler: suspend (Unit) -> Unit,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<Unit>?,
) {
    suspend operator fun invoke(response: HttpResponse): Unit {
        val result = if (forceJson) {
            // Under forceJson, a supplied serializer still decodes the raw body text, with
            // Unit.serializer() as the fallback.
            matrixApiClient.json.decodeFromString(
                responseSerializer ?: Unit.serializer(),
                response.bodyAsText()
            )
        } else if (responseSerializer != null) {
            matrixApiClient.json.decodeFromJsonElement(responseSerializer, response.body<JsonElement>())
        } else {
            response.body()
        }
        // A failure in any decode branch propagates before the handler runs.
        return responseHandler(result)
    }
}
