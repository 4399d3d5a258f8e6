/*
 * Reads a response whose body decodes to Unit and passes that Unit to responseHandler, returning
 * its result.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import net.folivo.trixnity.api.client.MatrixApiClient

/**
 * Branches like the notifications handler: forceJson parses the body text with Unit.serializer()
 * unless a serializer is given; a given serializer otherwise decodes a JsonElement body; else
 * body() yields Unit directly.
 */
suspend fun unitResponseBodyHandler(
    responseHandler: suspend (value: Unit) -> Unit,
    forceJson: Boolean,
    api: MatrixApiClient,
    responseSerializer: KSerializer<Unit>?,
    response: HttpResponse
): Unit = if (forceJson) responseHandler(
    api.json.decodeFromString(
        responseSerializer ?: Unit.serializer(),
        response.bodyAsText()
    )
)
else if (responseSerializer != null) responseHandler(
    api.json.decodeFromJsonElement(
        responseSerializer,
        response.body()
    )
)
else responseHandler(response.body())
