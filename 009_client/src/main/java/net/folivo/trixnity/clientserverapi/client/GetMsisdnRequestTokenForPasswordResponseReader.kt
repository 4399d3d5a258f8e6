/*
 * Reads an HTTP response into a GetMsisdnRequestTokenForPassword.Response, then passes it to
 * responseHandler, whose result is returned. forceJson and responseSerializer decide which of
 * three decoding paths runs.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.authentication.GetMsisdnRequestTokenForPassword

internal class GetMsisdnRequestTokenForPasswordResponseReader(
    private val responseHandler: suspend (GetMsisdnRequestTokenForPassword.Response) -> GetMsisdnRequestTokenForPassword.Response,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<GetMsisdnRequestTokenForPassword.Response>?,
) : suspend (HttpResponse) -> GetMsisdnRequestTokenForPassword.Response {
    override suspend operator fun invoke(httpResponse: HttpResponse): GetMsisdnRequestTokenForPassword.Response {
        val response =
            if (forceJson) {
                // Reading bodyAsText and parsing it here skips Ktor's content conversion, so the
                // declared content type does not matter; a null serializer means the generated
                // one.
                matrixApiClient.json.decodeFromString(
                    responseSerializer ?: GetMsisdnRequestTokenForPassword.Response.serializer(),
                    httpResponse.bodyAsText()
                )
            } else {
                // The body is first taken as a JsonElement so the custom serializer can decode it.
                if (responseSerializer != null) {
                    matrixApiClient.json.decodeFromJsonElement(
                        responseSerializer,
                        httpResponse.body<JsonElement>()
                    )
                } else {
                    // The default path relies on the client's installed body conversion.
                    httpResponse.body<GetMsisdnRequestTokenForPassword.Response>()
                }
            }
        return responseHandler(response)
    }
}
