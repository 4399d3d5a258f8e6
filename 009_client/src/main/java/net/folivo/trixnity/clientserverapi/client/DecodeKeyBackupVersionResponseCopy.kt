/*
 * Turns an HTTP response into a GetRoomKeysBackupVersionResponse, by forced text parsing through
 * api.json or by the client's typed body conversion. The decoded value is handed to
 * responseHandler, whose return value becomes the result.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.keys.GetRoomKeysBackupVersionResponse

private suspend fun decodeKeyBackupVersionResponse(
    response: HttpResponse,
    responseHandler: suspend (GetRoomKeysBackupVersionResponse) -> GetRoomKeysBackupVersionResponse,
    forceJson: Boolean,
    api: MatrixApiClient,
    responseSerializer: KSerializer<GetRoomKeysBackupVersionResponse>?,
): GetRoomKeysBackupVersionResponse = responseHandler.invoke(
    if (forceJson) {
        // The text path leaves all parsing to api.json, falling back to the generated serializer
        // when responseSerializer is null.
        val body = response.bodyAsText()
        api.json.decodeFromString(
            responseSerializer ?: GetRoomKeysBackupVersionResponse.serializer(),
            body
        )
    } else {
        if (responseSerializer != null) {
            val body = response.body<JsonElement>()
            api.json.decodeFromJsonElement(responseSerializer, body)
        } else {
            // With no custom serializer and no forced JSON, the client's configured body
            // conversion decodes the type directly.
            response.body<GetRoomKeysBackupVersionResponse>()
        }
    }
)
