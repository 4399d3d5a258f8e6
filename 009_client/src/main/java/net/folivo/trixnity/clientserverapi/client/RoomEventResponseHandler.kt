/*
 * Decodes an HTTP response into a star-projected ClientEvent.RoomEvent and returns whatever the
 * caller's responseHandler makes of it, using the same three decoding paths as the directory
 * visibility handler.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.model.events.ClientEvent

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "RemoveExplicitTypeArguments", "RedundantSuspendModifier")
internal suspend fun MatrixApiClient.handleRoomEventResponse(
    response: HttpResponse,
    responseHandler: suspend ((ClientEvent.RoomEvent<*>) -> ClientEvent.RoomEvent<*>),
    forceJson: Boolean,
    responseSerializer: KSerializer<ClientEvent.RoomEvent<*>>?
): ClientEvent.RoomEvent<*> {
    // forceJson reads the body as text and decodes it with the client's json, using the default
    // RoomEvent serializer when none is supplied.
    val body = if (forceJson) json.decodeFromString(
        responseSerializer ?: serializer<ClientEvent.RoomEvent<*>>(),
        response.bodyAsText()
    )
    else responseSerializer?.let {json.decodeFromJsonElement(it, response.call.body<JsonElement>())} ?: response.call.body<ClientEvent.RoomEvent<*>>()
    return responseHandler(body)
}
