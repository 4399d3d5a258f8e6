package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.KnockRoom

// Decodes the body as text when JSON is forced, through a JsonElement when a serializer is given,
// and with ktor's content negotiation otherwise, then passes the result to the handler.
suspend fun HttpResponse.handleKnockRoomResponse(
    matrixApiClient: MatrixApiClient,
    forceJson: Boolean,
    responseSerializer: KSerializer<KnockRoom.Response>?,
    responseHandler: suspend (KnockRoom.Response) -> Any?
): Any? {
    // With forceJson the body is read as text and decoded regardless of content type, using the
    // default serializer when none is given; a given serializer decodes through a JsonElement.
    val response: KnockRoom.Response =
        if (forceJson) matrixApiClient.json.decodeFromString(responseSerializer
            ?: KnockRoom.Response.serializer(), bodyAsText())
        else if (responseSerializer != null) matrixApiClient.json.decodeFromJsonElement(
            responseSerializer,
            body<JsonElement>()
        )
        else body()
    // The handler's result is returned untyped, so callers must cast it themselves.
    return responseHandler(response)
}
