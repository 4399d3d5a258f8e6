/*
 * Turns the display-name endpoint's HTTP response into a value and returns the result of feeding
 * that value to the supplied handler.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.io.decodeFromSource
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.users.GetDisplayName
import net.folivo.trixnity.core.MatrixEndpoint

internal suspend fun handleGetDisplayNameResponse(
    response: HttpResponse,
    responseHandler: suspend (Any?) -> Any?,
    responseSerializer: KSerializer<Any>?,
    client: MatrixApiClient,
    endpoint: MatrixEndpoint<*, *>,
): Any? {
    // There are three branches, checked in order. A supplied serializer decodes the body first. A
    // JSON response type uses GetDisplayName.Response's serializer. Otherwise Ktor converts the
    // body to GetDisplayName.Response.
    val responseData = if (responseSerializer != null) {
        client.json.decodeFromSource(responseSerializer, response.call.body())
    } else if (endpoint.responseContentType == ContentType.Application.Json) {
        client.json.decodeFromSource(
            GetDisplayName.Response.serializer(),
            response.call.body()
        )
    } else response.call.body<GetDisplayName.Response>()
    // The suspend handler runs only after decoding finishes.
    return responseHandler(responseData)
}
