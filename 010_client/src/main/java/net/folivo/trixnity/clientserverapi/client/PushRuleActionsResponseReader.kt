/*
 * Decodes the push-rule-actions reply, chooses how to read the body, then passes the decoded
 * GetPushRuleActions.Response to the caller's handler, which turns it into the endpoint's
 * RESPONSE. An explicitly supplied serializer wins first, a JSON content type comes second, and
 * anything else falls back to Ktor's own body conversion. The body is read exactly once, in the
 * branch that is chosen.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.push.GetPushRuleActions
import net.folivo.trixnity.core.MatrixEndpoint

internal suspend inline fun <reified REQUEST, reified RESPONSE> readPushRuleActions(
    response: HttpResponse,
    responseHandler: suspend (GetPushRuleActions.Response) -> RESPONSE,
    responseSerializer: KSerializer<*>?,
    endpoint: MatrixEndpoint<REQUEST, RESPONSE>,
    api: MatrixApiClient
): RESPONSE {
    val responseBody = when {
        // A non-null serializer is cast to a strategy for GetPushRuleActions.Response and decoded
        // with api.json.
        responseSerializer != null -> {
            api.json.decodeFromString(
                responseSerializer as DeserializationStrategy<GetPushRuleActions.Response>,
                response.bodyAsText()
            )
        }

        endpoint.responseContentType == ContentType.Application.Json -> {
            api.json.decodeFromString(GetPushRuleActions.Response.serializer(), response.bodyAsText())
        }

        else -> {
            // This branch uses Ktor's response conversion rather than api.json's settings.
            response.body<GetPushRuleActions.Response>()
        }
    }
    return responseHandler.invoke(
        responseBody
    )
}
