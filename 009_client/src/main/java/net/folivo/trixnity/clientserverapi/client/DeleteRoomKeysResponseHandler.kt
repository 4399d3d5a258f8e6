/*
 * Builds a handler that decodes an HTTP response into DeleteRoomKeysResponse and passes the result
 * through a supplied responseHandler. Which decoding path is used depends on forceJson and on
 * whether a custom serializer is given.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.keys.DeleteRoomKeysResponse

fun deleteRoomKeysResponseHandler(
    responseHandler: suspend (DeleteRoomKeysResponse) -> DeleteRoomKeysResponse,
    forceJson: Boolean,
    apiClient: MatrixApiClient,
    responseSerializer: KSerializer<DeleteRoomKeysResponse>?
): suspend (HttpResponse) -> DeleteRoomKeysResponse = { response ->
    responseHandler(
        // forced JSON is decoded from the raw body text
        if (forceJson) {
            // When no custom serializer is given, the type's generated serializer is used instead.
            apiClient.json.decodeFromString(
                responseSerializer ?: DeleteRoomKeysResponse.serializer(),
                response.bodyAsText()
            )
        } else {
            // A custom serializer decodes from the body read as a JsonElement; without one, Ktor's
            // body() decodes the type directly.
            responseSerializer?.let { serializer ->
                apiClient.json.decodeFromJsonElement(
                    serializer,
                    response.body<JsonElement>()
                )
            }
                ?: response.body()
        }
    )
}
