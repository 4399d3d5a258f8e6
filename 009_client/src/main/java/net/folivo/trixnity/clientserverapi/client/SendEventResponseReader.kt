/*
 * Turns an HTTP response into a SendEventResponse and hands it to a supplied handler, whose result
 * is returned.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.SendEventResponse

private class SendEventResponseReader(
    private val responseHandler: suspend (response: SendEventResponse) -> SendEventResponse,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<SendEventResponse>?,
) : suspend (response: HttpResponse) -> SendEventResponse {
    override suspend operator fun invoke(response: HttpResponse): SendEventResponse {
        val receivedResponse: SendEventResponse =
            if (forceJson)
                // With forceJson the body is read as text and decoded by the client's Json, using
                // the given serializer or the default one.
                matrixApiClient.json.decodeFromString(
                    responseSerializer ?: SendEventResponse.serializer(),
                    response.bodyAsText()
                )
            else
                if (responseSerializer != null) {
                    // A custom serializer is applied in two steps: the body is read as a
                    // JsonElement, then decoded with that serializer.
                    val receivedJson: JsonElement = response.body()
                    matrixApiClient.json.decodeFromJsonElement(responseSerializer, receivedJson)
                } else {
                    // Without a serializer, the HTTP client's own body conversion builds the
                    // response.
                    response.body()
                }
        return responseHandler.invoke(receivedResponse)
    }
}
