/*
 * A callable that decodes room account data content from an HTTP response and returns what
 * responseHandler makes of it. RoomAccountDataEventContent is an open hierarchy, so the
 * forced-JSON default is a PolymorphicSerializer. It finds the concrete subclass through the
 * serializers module of the client's Json instance, using the class discriminator in the body.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.model.events.RoomAccountDataEventContent

internal class RoomApiClientImpl12(
    private val responseHandler: suspend (RoomAccountDataEventContent) -> RoomAccountDataEventContent,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<RoomAccountDataEventContent>?
) : suspend (HttpResponse) -> RoomAccountDataEventContent {
    override suspend fun invoke(httpResponse: HttpResponse): RoomAccountDataEventContent =
        responseHandler(
            when {
                // forceJson is checked first, so a supplied serializer is applied to the raw text
                // and is never handed a JsonElement.
                forceJson ->
                    matrixApiClient.json.decodeFromString(
                        responseSerializer ?: PolymorphicSerializer(RoomAccountDataEventContent::class),
                        httpResponse.bodyAsText()
                    )

                // This branch is taken without forceJson. The body is parsed to a JsonElement
                // before the given serializer maps it to the content type.
                responseSerializer != null -> matrixApiClient.json.decodeFromJsonElement(
                    responseSerializer,
                    httpResponse.body<JsonElement>()
                )

                else -> httpResponse.body<RoomAccountDataEventContent>()
            }
        )
}
