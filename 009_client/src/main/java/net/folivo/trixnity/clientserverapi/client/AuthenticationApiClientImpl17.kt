/*
 * Decodes the HTTP response of the GetMsisdnRequestTokenForRegistration call and returns whatever
 * responseHandler makes of the decoded value. It picks one of three decoding paths from forceJson
 * and whether responseSerializer is given, and forceJson wins over a supplied serializer.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.authentication.GetMsisdnRequestTokenForRegistration

internal suspend fun authenticationApiClientImpl17(
    responseHandler: suspend (Any?) -> Any?,
    forceJson: Boolean,
    matrixApiClient: MatrixApiClient,
    responseSerializer: KSerializer<Any>?,
    response: HttpResponse,
) =
    if (forceJson)
        /**
         * With forceJson, the body is read as plain text and decoded by the client's Json, using
         * responseSerializer if given or else the Response serializer.
         */
        responseHandler(
            matrixApiClient.json.decodeFromString(
                deserializer = responseSerializer
                    ?: GetMsisdnRequestTokenForRegistration.Response.serializer(),
                string = response.bodyAsText()
            )
        )
    else if (responseSerializer != null)
        /**
         * Without forceJson, a custom serializer decodes the body after it is first read as a
         * JsonElement.
         */
        responseHandler(
            matrixApiClient.json.decodeFromJsonElement(
                deserializer = responseSerializer,
                element = response.call.body<JsonElement>()
            )
        )
    else
        responseHandler(
            response.call.body<GetMsisdnRequestTokenForRegistration.Response>()
        )
