/*
 * Decodes a push-rules response and gives the decoded value to responseHandler, whose result
 * becomes the return value. This follows the same three routes as the push-rule-enabled handler,
 * but its default type is GetPushRules.Response.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.push.GetPushRules

private suspend fun getPushRulesResponseHandler(
    response: HttpResponse,
    responseHandler: suspend (Any) -> Any,
    forceJson: Boolean,
    matrixApiClient: MatrixApiClient,
    responseSerializer: KSerializer<Any?>?
): Any {
    return responseHandler(
        // forceJson decodes the raw body text; otherwise the body goes through content negotiation
        if (forceJson) {
            // forceJson parses the text even when content negotiation would not, and it uses the
            // default serializer if none is supplied.
            matrixApiClient.json.decodeFromString(
                (responseSerializer ?: GetPushRules.Response.serializer()),
                response.bodyAsText()
            )
        } else {
            if (responseSerializer != null) {
                matrixApiClient.json.decodeFromJsonElement(
                    responseSerializer,
                    response.body<JsonElement>()
                )
            } else {
                // With neither forceJson nor a serializer, Ktor converts the body directly to
                // GetPushRules.Response.
                response.body<GetPushRules.Response>()
            }
        }
    )
}
