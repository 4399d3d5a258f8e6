package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.GetRelationsResponse

/**
 * Reads a [GetRelationsResponse] from the HTTP response and passes it to [responseHandler].
 * With [forceJson] the body text is decoded as JSON; with a [responseSerializer] the body is
 * read as a [JsonElement] and decoded with it; otherwise the body is read directly.
 */
internal fun roomApiClientImpl38(
    responseHandler: suspend (body: Any?) -> GetRelationsResponse,
    forceJson: Boolean,
    matrixApiClient: MatrixApiClient,
    responseSerializer: KSerializer<GetRelationsResponse>?,
): suspend (HttpResponse) -> GetRelationsResponse = { response ->
    if (forceJson) {
        // The body text is decoded with matrixApiClient.json whatever the response content type
        // says. Without a given serializer, the generated GetRelationsResponse one is used.
        responseHandler(
            matrixApiClient.json.decodeFromString(
                responseSerializer ?: GetRelationsResponse.serializer(),
                response.bodyAsText()
            )
        )
    } else if (responseSerializer != null) {
        // Reading a JsonElement first lets the caller's serializer replace the default one after
        // Ktor has parsed the body.
        responseHandler(
            matrixApiClient.json.decodeFromJsonElement(
                responseSerializer,
                response.body<JsonElement>()
            )
        )
    } else {
        // Here the requested type alone decides how Ktor reads the body.
        responseHandler(response.body<GetRelationsResponse>())
    }
}
