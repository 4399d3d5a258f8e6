/*
 * Turns an HTTP response into StateEventContent and passes it to the supplied handler, returning
 * the handler's result. The content is polymorphic, so without a caller-supplied serializer the
 * concrete class must be resolved from the JSON.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.core.model.events.StateEventContent

// Decodes the body as text when JSON is forced, through a JsonElement when a serializer is given, else via ktor.
@Suppress("UNCHECKED_CAST")
suspend inline fun <R> parseStateEventContentResponse(
    response: HttpResponse,
    json: Json,
    forceJson: Boolean,
    responseSerializer: KSerializer<*>?,
    responseHandler: suspend ((StateEventContent) -> R),
): R {
    val parsedResponse: StateEventContent = if (forceJson) {
        // With forceJson and no serializer, PolymorphicSerializer picks the concrete content class
        // through the Json instance's serializers module and class discriminator.
        json.decodeFromString(
            responseSerializer as KSerializer<StateEventContent>? ?: PolymorphicSerializer(StateEventContent::class),
            response.bodyAsText()
        )
    } else {
        if (responseSerializer != null) {
            val element = response.call.body<JsonElement>()
            // The caller's serializer decodes the already parsed tree with this Json instance,
            // bypassing ktor's own conversion.
            json.decodeFromJsonElement(responseSerializer as KSerializer<StateEventContent>, element)
        } else
            response.call.body()
    }
    // A decoding exception propagates before this point, so the handler only ever sees parsed
    // content.
    return responseHandler(parsedResponse)
}
