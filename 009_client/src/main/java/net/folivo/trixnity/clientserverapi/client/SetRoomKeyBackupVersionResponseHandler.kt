/*
 * Decodes an HTTP response into a SetRoomKeyBackupVersion.Response and passes it through the
 * supplied handler. When forceJson is set, the raw text is decoded with the client's Json;
 * otherwise Ktor's body reading is used.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.keys.SetRoomKeyBackupVersion

class SetRoomKeyBackupVersionResponseHandler(
    private val responseHandler: suspend (SetRoomKeyBackupVersion.Response) -> SetRoomKeyBackupVersion.Response,
    private val forceJson: Boolean,
    private val client: MatrixApiClient,
    private val responseSerializer: KSerializer<SetRoomKeyBackupVersion.Response>?,
) {
    suspend operator fun invoke(response: HttpResponse): SetRoomKeyBackupVersion.Response {
        return responseHandler(
            if (forceJson) {
                // Reading plain text means decoding does not depend on Ktor's content negotiation.
                val bodyAsText = response.bodyAsText()
                if (responseSerializer != null) client.json.decodeFromString(responseSerializer, bodyAsText)
                else client.json.decodeFromString(bodyAsText)
            } else {
                if (responseSerializer != null) {
                    // The body is read as a JsonElement first so that the given serializer, not
                    // Ktor's inferred one, decodes it.
                    val bodyAsJson = response.body<JsonElement>()
                    client.json.decodeFromJsonElement(responseSerializer, bodyAsJson)
                } else {
                    // The target type is inferred from the expected response type.
                    response.body()
                }
            }
        )
    }
}
