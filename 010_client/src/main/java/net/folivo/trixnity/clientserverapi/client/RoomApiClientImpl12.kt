/*
 * A callable that reads room account data content from an HTTP response and returns
 * responseHandler's result. The decoder is chosen in order: a supplied serializer over the body
 * text first. Next, if the endpoint declares a JSON response type, a PolymorphicSerializer
 * resolves the concrete subclass through the Json instance's serializers module. Otherwise, the
 * client's content conversion is used.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.core.model.events.RoomAccountDataEventContent

public class RoomApiClientImpl12(
    private val responseHandler: suspend (RoomAccountDataEventContent) -> RoomAccountDataEventContent,
    private val responseSerializer: KSerializer<RoomAccountDataEventContent>?,
    private val apiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint,
) {
    public suspend operator fun invoke(response: HttpResponse): RoomAccountDataEventContent {
        return if (responseSerializer != null) {
            val body = apiClient.json.decodeFromString(responseSerializer, response.bodyAsText())
            responseHandler(body)
        } else if (endpoint.responseContentType == ContentType.Application.Json) {
            // Ktor's ContentType equality also compares parameters, so a declared type of
            // application/json with a charset parameter falls through to the last branch.
            val body = apiClient.json.decodeFromString(PolymorphicSerializer(RoomAccountDataEventContent::class),
                response.bodyAsText())
            responseHandler(body)
        } else {
            val body = response.body<RoomAccountDataEventContent>()
            responseHandler(body)
        }
    }
}
