/*
 * A callable that turns an HTTP response into a SetRoomKeysResponse and returns responseHandler's
 * result. With forceJson, the body text is read once and then decoded, either by the given
 * serializer or by the reified decodeFromString, which finds the serializer from the expected
 * type. Otherwise, a given serializer decodes a JsonElement, and without one the client's content
 * conversion builds the value.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.keys.SetRoomKeysResponse

class SetRoomKeysResponseHandler(
    private val responseHandler: suspend (SetRoomKeysResponse) -> SetRoomKeysResponse,
    private val forceJson: Boolean,
    private val client: MatrixApiClient,
    private val responseSerializer: KSerializer<SetRoomKeysResponse>?,
) {
    suspend operator fun invoke(response: HttpResponse): SetRoomKeysResponse {
        return responseHandler(
            if (forceJson) {
                val bodyAsText = response.bodyAsText()
                // In the else branch, SetRoomKeysResponse is inferred from the expected argument
                // type of responseHandler.
                if (responseSerializer != null) client.json.decodeFromString(responseSerializer, bodyAsText)
                else client.json.decodeFromString(bodyAsText)
            } else {
                if (responseSerializer != null) {
                    val bodyAsJson = response.body<JsonElement>()
                    client.json.decodeFromJsonElement(responseSerializer, bodyAsJson)
                } else {
                    response.body()
                }
            }
        )
    }
}
