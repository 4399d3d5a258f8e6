/*
 * Decodes a response whose body carries no data into Unit, using one of three paths, and returns
 * whatever responseHandler makes of it.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient

// Same decoding paths as for the knock response, for endpoints without a response body.
suspend fun HttpResponse.handleUnitResponse(
    matrixApiClient: MatrixApiClient,
    forceJson: Boolean,
    responseSerializer: KSerializer<Unit>?,
    responseHandler: suspend (Unit) -> Any?
): Any? {
    // With forceJson, the raw text is decoded with the given serializer or with Unit's built-in
    // one; otherwise a supplied serializer decodes the body read as a JsonElement; with neither,
    // ktor's body() produces the Unit.
    val response: Unit =
        if (forceJson) matrixApiClient.json.decodeFromString(responseSerializer
            ?: Unit.serializer(), bodyAsText())
        else if (responseSerializer != null) matrixApiClient.json.decodeFromJsonElement(
            responseSerializer,
            body<JsonElement>()
        )
        else body()
    // The handler's result is returned as Any?, so callers must cast it to the type they expect.
    return responseHandler(response)
}
