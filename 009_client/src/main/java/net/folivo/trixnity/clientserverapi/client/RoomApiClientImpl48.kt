/*
 * Turns an HTTP response into TagEventContent and passes it through responseHandler, whose return
 * value becomes the result. The constructor arguments fix which decoder runs: forceJson reads the
 * raw text, a given serializer decodes a parsed JsonElement, and otherwise Ktor's body conversion
 * is used.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.model.events.m.TagEventContent

class RoomApiClientImpl48(
    private val responseHandler: suspend (TagEventContent) -> TagEventContent,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<TagEventContent>?
) : suspend (HttpResponse) -> TagEventContent {
    override suspend operator fun invoke(responseObject: HttpResponse): TagEventContent {
        val body = if (forceJson) {
            // With forceJson set, the body is read as plain text, and the generated serializer is
            // used when none is supplied.
            matrixApiClient.json.decodeFromString(responseSerializer ?: TagEventContent.serializer(), responseObject.bodyAsText())
        } else if (responseSerializer != null) {
            matrixApiClient.json.decodeFromJsonElement(
                responseSerializer,
                responseObject.body<JsonElement>()
            )
        } else {
            responseObject.body<TagEventContent>()
        }
        return responseHandler(body)
    }

}
