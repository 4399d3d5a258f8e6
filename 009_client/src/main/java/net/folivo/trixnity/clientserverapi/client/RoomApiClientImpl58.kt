/*
 * A public callable that reads a Unit result from an HTTP response, passes it to responseHandler
 * and returns that value. The decode path is picked per call from the constructor's flag and
 * serializer, in the same order as the other readers here.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient

class RoomApiClientImpl58(
    val responseHandler: suspend (Unit) -> Unit,
    val forceJson: Boolean,
    val matrixApiClient: MatrixApiClient,
    val responseSerializer: KSerializer<*>?,
) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse): Unit {
        val data: Unit = if (forceJson) {
            // Unit.serializer() decodes an object, so forced JSON needs a body such as {}. A
            // supplied serializer is taken as KSerializer<*> and cast unchecked to Unit.
            val strategy = responseSerializer ?: Unit.serializer()
            matrixApiClient.json.decodeFromString(strategy as DeserializationStrategy<Unit>, response.bodyAsText())
        } else {
            if (responseSerializer != null) {
                matrixApiClient.json.decodeFromJsonElement(responseSerializer as DeserializationStrategy<Unit>,
                        response.body<JsonElement>())
            } else {
                // Without forceJson or a serializer, the client's content conversion supplies the
                // Unit value.
                response.body<Unit>()
            }
        }
        return responseHandler(data)
    }
}
