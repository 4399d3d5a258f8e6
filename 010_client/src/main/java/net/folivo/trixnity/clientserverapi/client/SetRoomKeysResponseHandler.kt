/*
 * Decodes a SetRoomKeysResponse from an HTTP response and passes it to responseHandler, returning
 * the handler's result untyped. A given serializer decodes the body text. Otherwise, a JSON
 * endpoint uses the generated serializer, and any other content type goes through
 * response.call.body.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.keys.SetRoomKeysResponse
import net.folivo.trixnity.core.MatrixEndpoint

/**
 * responseSerializer is typed KSerializer<Any?>, so whatever it yields reaches the handler without
 * a type check.
 */
internal suspend fun setRoomKeysResponseHandler(
    response: HttpResponse,
    responseHandler: suspend (Any?) -> Any?,
    responseSerializer: KSerializer<Any?>?,
    endpoint: MatrixEndpoint<*, *>,
    api: MatrixApiClient
): Any? = responseHandler(
    if (responseSerializer != null)
        api.json.decodeFromString(responseSerializer, response.bodyAsText())
    else if (endpoint.responseContentType == ContentType.Application.Json)
        api.json.decodeFromString(SetRoomKeysResponse.serializer(), response.bodyAsText())
    else
        response.call.body<SetRoomKeysResponse>()
)
