/*
 * Decodes an HTTP response into GetThreads.Response and hands the result to responseHandler, whose
 * return value is the final result. Which decoder runs is fixed at construction by forceJson and
 * responseSerializer.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.GetThreads

class RoomApiClientImpl50(
    private val responseHandler: suspend (GetThreads.Response) -> GetThreads.Response,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<GetThreads.Response>?
) : suspend (HttpResponse) -> GetThreads.Response {
    override suspend operator fun invoke(responseObject: HttpResponse): GetThreads.Response {
        val body = if (forceJson) {
            matrixApiClient.json.decodeFromString(responseSerializer ?: GetThreads.Response.serializer(), responseObject.bodyAsText())
        } else if (responseSerializer != null) {
            // With a custom serializer and no forceJson, the body is first read as a JsonElement,
            // then decoded through the client's Json instance.
            matrixApiClient.json.decodeFromJsonElement(
                responseSerializer,
                responseObject.body<JsonElement>()
            )
        } else {
            // When neither option is set, decoding is left to Ktor's configured content
            // conversion.
            responseObject.body<GetThreads.Response>()
        }
        return responseHandler(body)
    }

}
