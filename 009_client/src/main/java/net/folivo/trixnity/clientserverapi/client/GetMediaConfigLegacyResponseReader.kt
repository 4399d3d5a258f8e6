/*
 * Turns an HTTP response into a GetMediaConfigLegacy.Response and returns whatever the supplied
 * suspending handler makes of it. forceJson and whether a serializer was given choose between
 * three decoding paths.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.media.GetMediaConfigLegacy

/**
 * Decodes the body of the HTTP response and passes the result to the response handler.
 */
internal class GetMediaConfigLegacyResponseReader(
    private val responseHandler: suspend (GetMediaConfigLegacy.Response) -> GetMediaConfigLegacy.Response,
    private val forceJson: Boolean,
    private val client: MatrixApiClient,
    private val responseSerializer: KSerializer<GetMediaConfigLegacy.Response>?,
) : suspend (HttpResponse) -> GetMediaConfigLegacy.Response {
    override suspend operator fun invoke(httpResponse: HttpResponse): GetMediaConfigLegacy.Response {
        // forceJson reads the body as raw text and parses it with the client's Json; a null
        // serializer falls back to the generated one.
        val rawResponse = if (forceJson) {
            client.json.decodeFromString(
                responseSerializer ?: GetMediaConfigLegacy.Response.serializer(),
                httpResponse.bodyAsText()
            )
        } else {
            if (responseSerializer != null) {
                // The custom serializer decodes a JsonElement produced by Ktor's body conversion.
                client.json.decodeFromJsonElement(responseSerializer, httpResponse.body<JsonElement>())
            } else {
                // Without either option, Ktor converts the body straight to the response type.
                httpResponse.body<GetMediaConfigLegacy.Response>()
            }
        }
        return responseHandler(rawResponse)
    }

}
