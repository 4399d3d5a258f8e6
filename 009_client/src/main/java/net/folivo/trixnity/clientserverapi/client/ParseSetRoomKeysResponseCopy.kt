/*
 * Picks among the same decoding routes as parseSetRoomKeysResponse but tests responseSerializer
 * first and forceJson inside each branch, then passes the decoded value through responseHandler
 * and returns its result.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.keys.SetRoomKeysResponse

internal suspend fun parseSetRoomKeysResponseCopy(
    response: HttpResponse,
    responseHandler: suspend ((SetRoomKeysResponse) -> SetRoomKeysResponse),
    forceJson: Boolean,
    matrixApiClient: MatrixApiClient,
    responseSerializer: KSerializer<SetRoomKeysResponse>?,
): SetRoomKeysResponse {
    val body =
        if (responseSerializer != null) {
            // With both a serializer and forceJson, the raw body text is decoded by the client's
            // json instance.
            if (forceJson) {
                matrixApiClient.json.decodeFromString(
                    responseSerializer,
                    response.bodyAsText(),
                )
            } else {
                matrixApiClient.json.decodeFromJsonElement(
                    responseSerializer,
                    response.body<JsonElement>(),
                )
            }
        } else {
            // Without a serializer, forceJson falls back to the type's generated serializer over
            // the raw text.
            if (forceJson) {
                matrixApiClient.json.decodeFromString(
                    serializer<SetRoomKeysResponse>(),
                    response.bodyAsText(),
                )
            } else {
                // Only here does ktor decode the body itself, with no custom serializer involved.
                response.body<SetRoomKeysResponse>()
            }
        }
    return responseHandler(body)
}
