/*
 * Decodes an HTTP response body and hands the result to responseHandler, returning the handler's
 * value; how it decodes depends on forceJson and responseSerializer.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient

class RoomApiClientImpl76(
    private val responseHandler: suspend (Any?) -> Any?,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<Any?>?,
) : suspend (HttpResponse) -> Any? {
    override suspend fun invoke(httpResponse: HttpResponse): Any? {
        // forceJson decodes the raw text, falling back to UnitSerializer when no serializer is
        // set; otherwise a serializer decodes the body read as JsonElement, and without one the
        // body is read as Unit.
        return responseHandler.invoke(
            if (forceJson)
                matrixApiClient.json.decodeFromString(
                    responseSerializer ?: UnitSerializer,
                    httpResponse.bodyAsText()
                )
            else if (responseSerializer != null) matrixApiClient.json.decodeFromJsonElement(
                responseSerializer,
                httpResponse.body<JsonElement>()
            )
            else httpResponse.body<Unit>()
        )
    }
}
