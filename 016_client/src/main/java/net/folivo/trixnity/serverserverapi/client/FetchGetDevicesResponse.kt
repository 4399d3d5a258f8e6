/*
 * Decodes a device-list response body into GetDevices.Response and hands it to a caller-supplied
 * handler, whose result is returned. A serializer passed by the caller is used first. Otherwise,
 * an endpoint that declares JSON is decoded by the client's Json instance from the raw stream, and
 * any other content type goes through Ktor's body conversion.
 */
package net.folivo.trixnity.serverserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.io.Source
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.io.decodeFromSource
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.serverserverapi.model.federation.GetDevices

internal suspend fun fetchGetDevicesResponse(
    response: HttpResponse,
    responseHandler: suspend (GetDevices.Response) -> GetDevices.Response,
    responseSerializer: KSerializer<Any?>?,
    matrixApiClient: MatrixApiClient,
    endpoint: MatrixEndpoint<*, *>,
): GetDevices.Response {
    val body = if (responseSerializer != null) {
        matrixApiClient.json.decodeFromSource(
            responseSerializer as DeserializationStrategy<GetDevices.Response>,
            response.body<Source>()
        )
    } else {
        // Without a serializer, the endpoint's declared content type, not the response header,
        // picks the decoding path.
        if (endpoint.responseContentType == ContentType.Application.Json) {
            matrixApiClient.json.decodeFromSource(
                GetDevices.Response.serializer(),
                response.body<Source>()
            )
        } else {
            response.body<GetDevices.Response>()
        }
    }
    return responseHandler(body)
}
