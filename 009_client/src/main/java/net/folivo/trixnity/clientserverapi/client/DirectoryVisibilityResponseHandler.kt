/*
 * Turns an HTTP response into a GetDirectoryVisibility.Response and passes it to the caller's
 * responseHandler, whose return value becomes the result. The decoding path depends on forceJson
 * and on whether a serializer was supplied.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.GetDirectoryVisibility

@Suppress("UNUSED_ANONYMOUS_PARAMETER", "RemoveExplicitTypeArguments", "RedundantSuspendModifier")
internal suspend fun MatrixApiClient.handleDirectoryVisibilityResponse(
    response: HttpResponse,
    responseHandler: suspend ((GetDirectoryVisibility.Response) -> GetDirectoryVisibility.Response),
    forceJson: Boolean,
    responseSerializer: KSerializer<GetDirectoryVisibility.Response>?
): GetDirectoryVisibility.Response {
    // With forceJson the raw body text is parsed by the client's json, bypassing Ktor's body
    // conversion; the type's own serializer is used when none is given.
    val body = if (forceJson) json.decodeFromString(
        responseSerializer ?: serializer<GetDirectoryVisibility.Response>(),
        response.bodyAsText()
    )
    else responseSerializer?.let {json.decodeFromJsonElement(it, response.call.body<JsonElement>())} ?: response.call.body<GetDirectoryVisibility.Response>()
    return responseHandler(body)
}
