/*
 * Decodes an HTTP response into a GetRoomKeysBackupVersionResponse, either by parsing the raw text
 * with the API's Json instance or by using Ktor's typed body conversion. The decoded value then
 * goes through responseHandler, and what that handler returns is the result.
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
        // Reading plain text skips the client's body conversion, so api.json alone parses it,
        // using the type's generated serializer when none is supplied.
        val body = response.bodyAsText()
        api.json.decodeFromString(
            responseSerializer ?: GetRoomKeysBackupVersionResponse.serializer(),
            body
        )
    } else {
        if (responseSerializer != null) {
            // The body is read as a generic JsonElement so that the supplied serializer, not the
            // client's converter, maps it to the type.
            val body = response.body<JsonElement>()
            api.json.decodeFromJsonElement(responseSerializer, body)
        } else {
            response.body<GetRoomKeysBackupVersionResponse>()
        }
    }
)
