/*
 * Decodes an HTTP response into a GetRoomKeysBackupVersionResponse and returns whatever the
 * caller's handler makes of it. The decoder is chosen on each call: an explicit serializer first,
 * then the endpoint's declared JSON content type, then Ktor's own body conversion.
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
import net.folivo.trixnity.clientserverapi.model.keys.GetRoomKeysBackupVersionResponse
import net.folivo.trixnity.core.MatrixEndpoint

@OptIn(ExperimentalStdlibApi::class)
suspend fun <T> parseGetRoomKeysBackupVersionResponse(
    response: HttpResponse,
    responseHandler: suspend (GetRoomKeysBackupVersionResponse) -> T,
    responseSerializer: KSerializer<GetRoomKeysBackupVersionResponse>?,
    endpoint: MatrixEndpoint<*, *>,
    apiClient: MatrixApiClient
): T = responseHandler(
    when {
        // A given serializer takes priority over the endpoint's content type, and malformed text
        // throws here before the handler runs.
        responseSerializer != null -> apiClient.json.decodeFromString(responseSerializer, response.bodyAsText())
        // Any other content type falls through to bodyNullable, where a null body fails the
        // non-null cast.
        endpoint.responseContentType == ContentType.Application.Json ->
            apiClient.json.decodeFromString(GetRoomKeysBackupVersionResponse.serializer(), response.bodyAsText())
        else -> response.call.bodyNullable(
            TypeInfo(
                GetRoomKeysBackupVersionResponse::class,
                runCatching { typeOf<GetRoomKeysBackupVersionResponse>() }.getOrNull()
            )
        ) as GetRoomKeysBackupVersionResponse
    }
)
