/*
 * Builds a suspending lambda that decodes a Unit response and passes it to responseHandler. The
 * flags and serializer are captured when the lambda is built, so every call of that lambda uses
 * the same decode path.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient

fun unitResponseHandler(
    responseHandler: suspend (Unit) -> Unit,
    forceJson: Boolean,
    apiClient: MatrixApiClient,
    responseSerializer: KSerializer<Unit>?
): suspend (HttpResponse) -> Unit = { response ->
    responseHandler(
        // forced JSON is decoded from the raw body text
        if (forceJson) {
            // The default Unit.serializer() expects a JSON object body such as {}.
            apiClient.json.decodeFromString(
                responseSerializer ?: Unit.serializer(),
                response.bodyAsText()
            )
        } else {
            // When responseSerializer is null, let yields null and the elvis falls back to the
            // client's content conversion.
            responseSerializer?.let { serializer ->
                apiClient.json.decodeFromJsonElement(
                    serializer,
                    response.body<JsonElement>()
                )
            }
                ?: response.body()
        }
    )
}
