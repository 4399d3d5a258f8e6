/*
 * Decodes an HTTP response into a GetAvatarUrl.Response and returns what responseHandler makes of
 * it. Exactly one decode path is taken, checked in order: forced JSON from the body text, then a
 * supplied serializer over the body read as a JsonElement, then the HTTP client's own content
 * conversion.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.users.GetAvatarUrl

/**
 * The casts from KSerializer<*> are unchecked, so a supplied serializer must produce
 * GetAvatarUrl.Response.
 */
@Suppress("unchecked_cast")
public suspend fun parseGetAvatarUrlResponse(
    response: HttpResponse,
    responseHandler: suspend (GetAvatarUrl.Response) -> GetAvatarUrl.Response,
    forceJson: Boolean,
    matrixApiClient: MatrixApiClient,
    responseSerializer: KSerializer<*>?,
): GetAvatarUrl.Response = responseHandler(
    when {
        // forceJson wins even when a serializer is given; without one, the generated serializer is
        // the default.
        forceJson -> matrixApiClient.json.decodeFromString(
            (responseSerializer ?: GetAvatarUrl.Response.serializer()) as DeserializationStrategy<GetAvatarUrl.Response>,
            response.bodyAsText()
        )

        responseSerializer != null -> matrixApiClient.json.decodeFromJsonElement(
            responseSerializer as DeserializationStrategy<GetAvatarUrl.Response>,
            response.body<JsonElement>()
        )

        else -> response.body<GetAvatarUrl.Response>()
    }
)
