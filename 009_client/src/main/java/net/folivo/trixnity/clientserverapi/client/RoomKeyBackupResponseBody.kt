/*
 * Turns an HTTP response into a room key backup and returns the result of passing it to the
 * supplied handler. The path is picked in order: forced JSON text parsing, then a custom
 * serializer over a JsonElement, then Ktor's own typed body conversion.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.model.keys.RoomKeyBackup

private suspend fun roomKeyBackupResponseBody(
    response: HttpResponse,
    responseHandler: suspend (RoomKeyBackup) -> Any?,
    forceJson: Boolean,
    client: MatrixApiClient,
    responseSerializer: KSerializer<RoomKeyBackup>?,
): Any? {
    // When forced, the default serializer is used only if none was given.
    val parsedResponse: RoomKeyBackup = if (forceJson) {
        val deserializer = responseSerializer ?: RoomKeyBackup.serializer()
        client.json.decodeFromString(deserializer, response.bodyAsText())
    } else if (responseSerializer != null) {
        // The body is read as generic JSON so the custom serializer can decode it.
        val jsonElement = response.call.bodyNullable(typeInfo<JsonElement>()) as JsonElement
        client.json.decodeFromJsonElement(responseSerializer, jsonElement)
    } else {
        response.call.bodyNullable(typeInfo<RoomKeyBackup>()) as RoomKeyBackup
    }
    // The handler's result, not the parsed backup, is returned.
    return responseHandler(parsedResponse)
}
