/*
 * Decodes an HTTP response for an endpoint whose result is Unit and hands it to a handler. The
 * settings are fixed at construction, and each invoke picks one of three paths: decoding the body
 * text, a supplied serializer over a JsonElement, or Ktor's own body conversion.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient

/**
 * Same three decoding paths as SendEventResponseReader, for endpoints whose result is Unit.
 */
private class UnitResponseDecoder(
    private val responseHandler: suspend (response: Unit) -> Unit,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<Unit>?,
) : suspend (response: HttpResponse) -> Unit {
    override suspend operator fun invoke(response: HttpResponse): Unit {
        val receivedResponse: Unit =
            if (forceJson)
                // Unit.serializer() still expects a JSON object such as {}, so an empty body fails
                // to decode here.
                matrixApiClient.json.decodeFromString(
                    responseSerializer ?: Unit.serializer(),
                    response.bodyAsText()
                )
            else
                if (responseSerializer != null) {
                    // Reading a JsonElement first lets the supplied serializer, not Ktor's
                    // converter, decide the decoding.
                    val receivedJson: JsonElement = response.body()
                    matrixApiClient.json.decodeFromJsonElement(responseSerializer, receivedJson)
                } else {
                    // Without forceJson or a serializer, the expected type Unit alone decides how
                    // Ktor reads the body.
                    response.body()
                }
        // The handler is reached only after decoding succeeds, because a decoding failure above
        // throws first.
        return responseHandler.invoke(receivedResponse)
    }
}
