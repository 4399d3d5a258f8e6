/*
 * A callable that reads a KnockRoom.Response and returns responseHandler's result as Any?. A
 * supplied serializer decodes the body text. Otherwise, an endpoint declaring application/json
 * uses the generated serializer. Any other content type is read through the call's bodyNullable
 * with a TypeInfo built by hand.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.KnockRoom
import net.folivo.trixnity.core.MatrixEndpoint
import kotlin.reflect.typeOf

class RoomApiClientImpl60(
    private val responseHandler: suspend (KnockRoom.Response) -> Any?,
    private val responseSerializer: KSerializer<KnockRoom.Response>?,
    private val matrixApiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint<*, *>,
) {

    public suspend operator fun invoke(response: HttpResponse): Any? {
        val fullResponse =
            if (responseSerializer != null) {
                matrixApiClient.json.decodeFromString(
                    responseSerializer,
                    response.bodyAsText(),
                )
            } else if (endpoint.responseContentType == ContentType.Application.Json) {
                matrixApiClient.json.decodeFromString(
                    KnockRoom.Response.serializer(),
                    response.bodyAsText(),
                )
            } else {
                // TypeInfo pairs KnockRoom.Response's class with its reflected KType. If typeOf
                // throws, the KType is passed as null instead.
                response.call.bodyNullable(
                    TypeInfo(
                        KnockRoom.Response::class,
                        try {
                            typeOf<KnockRoom.Response>()
                        } catch (e: Throwable) {
                            null
                        },
                    ),
                ) as KnockRoom.Response
            }
        // Only a decoded, non-null value reaches the handler.
        return responseHandler(fullResponse)
    }
}
