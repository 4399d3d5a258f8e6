package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import kotlin.reflect.typeOf

/**
 * Decodes the body as KnockRoom.Response and returns whatever responseHandler makes of it.
 */
class RoomApiClientImpl62(
    private val responseHandler: suspend (net.folivo.trixnity.clientserverapi.model.rooms.KnockRoom.Response) -> Any?,
    private val responseSerializer: KSerializer<net.folivo.trixnity.clientserverapi.model.rooms.KnockRoom.Response>?,
    private val matrixApiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint<*, *>,
) {

    public suspend operator fun invoke(response: io.ktor.client.statement.HttpResponse): Any? {
        // A non-null responseSerializer takes precedence; JSON otherwise goes through
        // matrixApiClient.json rather than the HTTP client's own conversion.
        val fullResponse =
            if (responseSerializer != null) {
                matrixApiClient.json.decodeFromString(
                    responseSerializer,
                    response.bodyAsText(),
                )
            } else if (endpoint.responseContentType == ContentType.Application.Json) {
                matrixApiClient.json.decodeFromString(
                    net.folivo.trixnity.clientserverapi.model.rooms.KnockRoom.Response
                        .serializer(),
                    response.bodyAsText(),
                )
            } else {
                // A null body fails the non-null cast below instead of reaching responseHandler.
                response.call.bodyNullable(
                    TypeInfo(
                        net.folivo.trixnity.clientserverapi.model.rooms.KnockRoom.Response::class,
                        try {
                            // If typeOf throws, TypeInfo carries only the class.
                            typeOf<net.folivo.trixnity.clientserverapi.model.rooms.KnockRoom.Response>()
                        } catch (e: Throwable) {
                            null
                        },
                    ),
                ) as net.folivo.trixnity.clientserverapi.model.rooms.KnockRoom.Response
            }
        return responseHandler(fullResponse)
    }
}
