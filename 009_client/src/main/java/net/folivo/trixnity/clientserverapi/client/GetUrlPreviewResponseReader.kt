/*
 * Decodes an HTTP response body into a GetUrlPreview.Response, then returns the result of the
 * supplied suspending handler. Decoding follows forceJson first, then whether a serializer was
 * supplied.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.media.GetUrlPreview

/**
 * Decodes the body of the HTTP response and passes the result to the response handler.
 */
internal class GetUrlPreviewResponseReader(
    private val responseHandler: suspend (GetUrlPreview.Response) -> GetUrlPreview.Response,
    private val forceJson: Boolean,
    private val client: MatrixApiClient,
    private val responseSerializer: KSerializer<GetUrlPreview.Response>?,
) : suspend (HttpResponse) -> GetUrlPreview.Response {
    override suspend operator fun invoke(httpResponse: HttpResponse): GetUrlPreview.Response {
        // forceJson skips Ktor's body conversion: the text body goes to the client's Json, using
        // the generated serializer when none was supplied.
        val rawResponse = if (forceJson) {
            client.json.decodeFromString(
                responseSerializer ?: GetUrlPreview.Response.serializer(),
                httpResponse.bodyAsText()
            )
        } else {
            if (responseSerializer != null) {
                // The supplied serializer decodes a JsonElement that Ktor produces from the body.
                client.json.decodeFromJsonElement(responseSerializer, httpResponse.body<JsonElement>())
            } else {
                httpResponse.body<GetUrlPreview.Response>()
            }
        }
        // Decoding errors are thrown before this point, so the handler only sees a decoded
        // response.
        return responseHandler(rawResponse)
    }

}
