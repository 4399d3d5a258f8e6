/*
 * Decodes an HTTP response into a GetLoginTypes.Response and returns whatever the supplied handler
 * makes of it. The constructor flags pick the decoding route, and the class is called directly as
 * a suspending function.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.authentication.GetLoginTypes

internal class GetLoginTypesResponseReader(
    private val responseHandler: suspend (GetLoginTypes.Response) -> GetLoginTypes.Response,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<GetLoginTypes.Response>?,
) : suspend (HttpResponse) -> GetLoginTypes.Response {
    override suspend operator fun invoke(httpResponse: HttpResponse): GetLoginTypes.Response {
        val response =
            if (forceJson) {
                // With forceJson, the raw body text is parsed with the client's Json instance,
                // falling back to the generated serializer when none is given.
                matrixApiClient.json.decodeFromString(
                    responseSerializer ?: GetLoginTypes.Response.serializer(),
                    httpResponse.bodyAsText()
                )
            } else {
                // A custom serializer without forceJson decodes from a JsonElement read off the
                // body.
                if (responseSerializer != null) {
                    matrixApiClient.json.decodeFromJsonElement(
                        responseSerializer,
                        httpResponse.body<JsonElement>()
                    )
                } else {
                    httpResponse.body<GetLoginTypes.Response>()
                }
            }
        // Each branch's result passes through the handler.
        return responseHandler(response)
    }
}
