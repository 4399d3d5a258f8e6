/*
 * Decodes an HTTP response body into a value and hands it to a caller-supplied handler, returning
 * whatever that handler produces, with SetKeys.Response as the fallback target type.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.keys.SetKeys
import net.folivo.trixnity.core.MatrixEndpoint

/**
 * Decoding order: an explicit responseSerializer wins; without one, a JSON content type on the
 * endpoint decodes the body text through api.json; any other content type falls back to Ktor's
 * typed body conversion.
 */
internal suspend fun setKeysResponseHandler(
    response: HttpResponse,
    responseHandler: suspend (Any?) -> Any?,
    responseSerializer: KSerializer<Any?>?,
    endpoint: MatrixEndpoint<*, *>,
    api: MatrixApiClient
): Any? = responseHandler(
    if (responseSerializer != null)
        api.json.decodeFromString(responseSerializer, response.bodyAsText())
    else if (endpoint.responseContentType == ContentType.Application.Json)
        api.json.decodeFromString(SetKeys.Response.serializer(), response.bodyAsText())
    else
        response.call.body<SetKeys.Response>()
)
