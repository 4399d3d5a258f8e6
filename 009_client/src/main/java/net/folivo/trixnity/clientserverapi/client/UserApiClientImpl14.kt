/*
 * Decodes an HTTP response into a typed body, SearchUsers.Response unless a serializer is given,
 * and returns what responseHandler makes of it.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.users.SearchUsers

class UserApiClientImpl14(
    private val responseHandler: suspend (Any?) -> Any?,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<out Any?>?
) {
    suspend operator fun invoke(response: HttpResponse): Any? {
        val responseTypedBody = if (forceJson) {
            // With forceJson the raw text goes through the client's own Json, using any given
            // serializer before the default.
            matrixApiClient.json.decodeFromString(responseSerializer ?: SearchUsers.Response.serializer(), response.bodyAsText())
        } else if (responseSerializer != null) {
            // Otherwise a given serializer maps the body after it is read as a JsonElement.
            matrixApiClient.json.decodeFromJsonElement(responseSerializer, response.body<JsonElement>())
        } else {
            response.body<SearchUsers.Response>()
        }
        return responseHandler(responseTypedBody)
    }
}
