package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.model.events.m.PresenceEventContent

// Decodes the body as text when JSON is forced, through a JsonElement when a custom serializer is given,
// and with ktor's content negotiation otherwise, then passes the result to the handler.
private suspend fun handlePresenceEventContentResponse(
    response: HttpResponse,
    responseHandler: suspend (PresenceEventContent) -> Any,
    forceJson: Boolean,
    matrixApiClient: MatrixApiClient,
    responseSerializer: KSerializer<PresenceEventContent>?,
) = responseHandler(
    if (forceJson) matrixApiClient.json.decodeFromString(
        responseSerializer ?: PresenceEventContent.serializer(),
        response.bodyAsText()
    )
    else if (responseSerializer != null) matrixApiClient.json.decodeFromJsonElement(
        responseSerializer,
        response.body<JsonElement>()
    )
    else response.body<PresenceEventContent>())
