/*
 * Decodes a single PushRule from an HTTP response using the same priority as the actions reader:
 * caller serializer first, then JSON, then Ktor conversion. The result is then handed to the
 * caller's handler to build RESPONSE.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.core.model.push.PushRule

internal suspend inline fun <reified REQUEST, reified RESPONSE> readPushRule(
    response: HttpResponse,
    responseHandler: suspend (PushRule) -> RESPONSE,
    responseSerializer: KSerializer<*>?,
    endpoint: MatrixEndpoint<REQUEST, RESPONSE>,
    api: MatrixApiClient
): RESPONSE {
    val responseBody = when {
        responseSerializer != null -> {
            api.json.decodeFromString(responseSerializer as DeserializationStrategy<PushRule>, response.bodyAsText())
        }

        // PolymorphicSerializer makes the concrete PushRule subtype be resolved through api.json's
        // serializers module and class discriminator, so api.json must register those subtypes.
        endpoint.responseContentType == ContentType.Application.Json -> {
            api.json.decodeFromString(
                PolymorphicSerializer(PushRule::class),
                response.bodyAsText()
            )
        }

        else -> {
            response.body<PushRule>()
        }
    }
    // The handler sees only the decoded rule, not the raw response.
    return responseHandler.invoke(
        responseBody
    )
}
