/*
 * Turns an HTTP response into a GetNotifications.Response through api.json or Ktor's body
 * conversion, then returns whatever responseHandler makes of it.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.push.GetNotifications

/**
 * forceJson parses the raw body text, falling back to the type's own serializer when none is
 * given; otherwise a supplied serializer decodes a JsonElement read by body(), and with neither,
 * body() converts straight to the response type.
 */
suspend fun getNotificationsResponseBodyHandler(
    responseHandler: suspend (value: GetNotifications.Response) -> GetNotifications.Response,
    forceJson: Boolean,
    api: MatrixApiClient,
    responseSerializer: KSerializer<GetNotifications.Response>?,
    response: HttpResponse
): GetNotifications.Response = if (forceJson) responseHandler(
    api.json.decodeFromString(
        responseSerializer ?: GetNotifications.Response.serializer(),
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
