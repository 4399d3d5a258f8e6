/*
 * An internal callable that decodes a Unit response and returns whatever responseHandler returns,
 * typed Any?. The serializer is held as KSerializer<*> and cast to KSerializer<Unit> at each use.
 * The cast does not verify the type, so a caller must supply a serializer that yields Unit.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient

internal class UnitResponseReader(
    private val responseHandler: suspend (Unit) -> Any?,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<*>?
) {
    suspend operator fun invoke(response: HttpResponse): Any? {
        // Declaring data as Unit gives response.body() its Unit type argument in the last branch.
        val data: Unit =
            if (forceJson) {
                @Suppress("UNCHECKED_CAST")
                matrixApiClient.json.decodeFromString(
                    (responseSerializer ?: Unit.serializer()) as KSerializer<Unit>,
                    response.bodyAsText()
                )
            } else if (responseSerializer != null) {
                @Suppress("UNCHECKED_CAST")
                matrixApiClient.json.decodeFromJsonElement(
                    responseSerializer as KSerializer<Unit>,
                    response.body<JsonElement>()
                )
            } else {
                response.body()
            }
        // Whatever the handler yields is returned as Any?, without conversion.
        return responseHandler(data)
    }
}
