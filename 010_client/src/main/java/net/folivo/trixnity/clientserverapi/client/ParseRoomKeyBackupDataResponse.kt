/*
 * Reads a RoomKeyBackupData from an HTTP response and passes it to responseHandler, returning the
 * handler's result unchanged. Three decoding routes are checked in a fixed order, and only the
 * first that applies runs.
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
import net.folivo.trixnity.core.model.keys.RoomKeyBackupData

@OptIn(ExperimentalStdlibApi::class)
suspend fun <T> parseRoomKeyBackupDataResponse(
    response: HttpResponse,
    responseHandler: suspend (RoomKeyBackupData) -> T,
    responseSerializer: KSerializer<RoomKeyBackupData>?,
    endpoint: MatrixEndpoint<*, *>,
    apiClient: MatrixApiClient
): T = responseHandler(
    when {
        // Both text branches decode with apiClient.json, so the client's Json configuration, not a
        // default one, governs parsing.
        responseSerializer != null -> apiClient.json.decodeFromString(responseSerializer, response.bodyAsText())
        // For endpoints that are not JSON, typeOf is wrapped in runCatching so that a failure
        // leaves TypeInfo with only the class instead of aborting the call.
        endpoint.responseContentType == ContentType.Application.Json ->
            apiClient.json.decodeFromString(RoomKeyBackupData.serializer(), response.bodyAsText())
        else -> response.call.bodyNullable(
            TypeInfo(
                RoomKeyBackupData::class,
                runCatching { typeOf<RoomKeyBackupData>() }.getOrNull()
            )
        ) as RoomKeyBackupData
    }
)
