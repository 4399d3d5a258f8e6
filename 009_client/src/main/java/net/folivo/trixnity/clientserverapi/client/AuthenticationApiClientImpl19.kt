/*
 * Decodes the HTTP response of the GetOIDCRequestToken call and returns whatever responseHandler
 * makes of the decoded value. forceJson takes precedence over a supplied serializer, and with
 * neither set the body is read straight into the Response type.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.authentication.GetOIDCRequestToken

internal suspend fun authenticationApiClientImpl19(
    responseHandler: suspend (Any?) -> Any?,
    forceJson: Boolean,
    matrixApiClient: MatrixApiClient,
    responseSerializer: KSerializer<Any>?,
    response: HttpResponse,
) =
    if (forceJson)
        /**
         * Raw-text path: a null responseSerializer falls back to
         * GetOIDCRequestToken.Response.serializer().
         */
        responseHandler(
            matrixApiClient.json.decodeFromString(
                deserializer = responseSerializer
                    ?: GetOIDCRequestToken.Response.serializer(),
                string = response.bodyAsText()
            )
        )
    else if (responseSerializer != null)
        /**
         * Used only when forceJson is false. The body becomes a JsonElement before the custom
         * serializer decodes it.
         */
        responseHandler(
            matrixApiClient.json.decodeFromJsonElement(
                deserializer = responseSerializer,
                element = response.call.body<JsonElement>()
            )
        )
    else
        responseHandler(
            response.call.body<GetOIDCRequestToken.Response>()
        )
