/*
 * Decodes an HTTP response body into room key backup data, hands it to the caller's handler and
 * returns whatever the handler returns. Which of three decoding paths runs depends on forceJson
 * and on whether a custom serializer is supplied.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.model.keys.RoomKeyBackupData

private suspend fun roomKeyBackupDataResponseBody(
    response: HttpResponse,
    responseHandler: suspend (RoomKeyBackupData) -> Any?,
    forceJson: Boolean,
    client: MatrixApiClient,
    responseSerializer: KSerializer<RoomKeyBackupData>?,
): Any? {
    // forceJson takes priority: the raw body text is parsed with the client's Json, using the
    // custom serializer if present.
    val parsedResponse: RoomKeyBackupData = if (forceJson) {
        val deserializer = responseSerializer ?: RoomKeyBackupData.serializer()
        client.json.decodeFromString(deserializer, response.bodyAsText())
    } else if (responseSerializer != null) {
        // Otherwise the custom serializer is applied to a JsonElement read through Ktor's body
        // conversion.
        val jsonElement = response.call.bodyNullable(typeInfo<JsonElement>()) as JsonElement
        client.json.decodeFromJsonElement(responseSerializer, jsonElement)
    } else {
        // With no custom serializer, Ktor converts the body directly.
        response.call.bodyNullable(typeInfo<RoomKeyBackupData>()) as RoomKeyBackupData
    }
    return responseHandler(parsedResponse)
}
