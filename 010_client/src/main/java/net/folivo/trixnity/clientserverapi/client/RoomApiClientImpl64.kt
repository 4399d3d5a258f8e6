/*
 * Reads an HTTP response for an endpoint that yields Unit, then calls the supplied handler with
 * that Unit and returns the handler's result. It checks for an explicit serializer first, then
 * uses Unit's serializer when the endpoint declares JSON, and otherwise lets Ktor convert the body
 * using reflected type information.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import kotlin.reflect.typeOf

class RoomApiClientImpl64(
    private val responseHandler: suspend (Unit) -> Any?,
    private val responseSerializer: KSerializer<Unit>?,
    private val matrixApiClient: MatrixApiClient,
    private val endpoint: MatrixEndpoint<*, *>,
) {

    public suspend operator fun invoke(response: HttpResponse): Any? {
        val fullResponse =
            if (responseSerializer != null) {
                // The injected serializer wins regardless of the declared content type.
                matrixApiClient.json.decodeFromString(
                    responseSerializer,
                    response.bodyAsText(),
                )
            } else if (endpoint.responseContentType == ContentType.Application.Json) {
                // Here the whole body text is still read and parsed, so a body that Unit's
                // serializer rejects makes decoding throw.
                matrixApiClient.json.decodeFromString(
                    Unit.serializer(),
                    response.bodyAsText(),
                )
            } else {
                // The cast to Unit throws if Ktor returns null or a value of another type.
                response.call.bodyNullable(
                    TypeInfo(
                        Unit::class,
                        try {
                            // A failure in typeOf leaves the Kotlin type null, so the TypeInfo
                            // holds only Unit's class.
                            typeOf<Unit>()
                        } catch (e: Throwable) {
                            null
                        },
                    ),
                ) as Unit
            }
        // The handler always receives Unit; its return value is passed back unchanged.
        return responseHandler(fullResponse)
    }
}
