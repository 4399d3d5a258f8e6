/*
 * Produces a RoomKeyBackup from an HTTP response and feeds it to the caller's handler, whose value
 * is returned. Decoding prefers a supplied serializer, then the model's own serializer for JSON
 * endpoints, and otherwise Ktor's typed body conversion.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.bodyNullable
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.core.model.keys.RoomKeyBackup

@OptIn(ExperimentalStdlibApi::class)
suspend fun <T> parseRoomKeyBackupResponse(
    response: HttpResponse,
    responseHandler: suspend (RoomKeyBackup) -> T,
    responseSerializer: KSerializer<RoomKeyBackup>?,
    endpoint: MatrixEndpoint<*, *>,
    apiClient: MatrixApiClient
): T = responseHandler(
    when {
        responseSerializer != null -> apiClient.json.decodeFromString(responseSerializer, response.bodyAsText())
        // Example: with a null serializer and content type application/json, this branch uses
        // RoomKeyBackup.serializer(); with text/plain, the call goes to bodyNullable instead.
        endpoint.responseContentType == ContentType.Application.Json ->
            apiClient.json.decodeFromString(RoomKeyBackup.serializer(), response.bodyAsText())
        else -> response.call.bodyNullable(
            TypeInfo(
                RoomKeyBackup::class,
                runCatching { typeOf<RoomKeyBackup>() }.getOrNull()
            )
        ) as RoomKeyBackup
    }
)
