/*
 * Turns an HTTP login response into a Login.Response and passes it to responseHandler, returning
 * the handler's result unchanged. The constructor's forceJson and responseSerializer fix which
 * decoding path each call takes.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.authentication.Login

internal class LoginResponseReader(
    private val responseHandler: suspend (Login.Response) -> Any?,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<*>?
) {
    suspend operator fun invoke(response: HttpResponse): Any? {
        val data: Login.Response =
            if (forceJson) {
                @Suppress("UNCHECKED_CAST")
                matrixApiClient.json.decodeFromString(
                    (responseSerializer ?: Login.Response.serializer()) as KSerializer<Login.Response>,
                    response.bodyAsText()
                )
            } else if (responseSerializer != null) {
                @Suppress("UNCHECKED_CAST")
                matrixApiClient.json.decodeFromJsonElement(
                    responseSerializer as KSerializer<Login.Response>,
                    response.body<JsonElement>()
                )
            } else {
                // With neither option set, ktor's own body conversion produces the Login.Response.
                response.body()
            }
        return responseHandler(data)
    }
}
