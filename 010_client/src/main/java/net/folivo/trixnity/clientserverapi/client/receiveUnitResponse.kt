/*
 * Reads a response for an endpoint whose result is Unit, decodes it and passes it to the handler,
 * whose return value is dropped. Decoding tries a given serializer, then Json when the endpoint
 * declares JSON, then Ktor's body().
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint

suspend fun receiveUnitResponse(
    response: HttpResponse,
    responseHandler: suspend (Unit) -> Unit,
    responseSerializer: KSerializer<Unit>?,
    receiver: MatrixApiClient,
    endpoint: MatrixEndpoint<Unit, Unit>,
) {
    // Unit.serializer() expects a JSON object such as {}, so an empty body fails here.
    if (responseSerializer != null) responseHandler(receiver.json.decodeFromString(responseSerializer, response.bodyAsText()))
    else if (endpoint.responseContentType == ContentType.Application.Json) responseHandler(receiver.json.decodeFromString(Unit.serializer(), response.bodyAsText()))
    else responseHandler(response.body())
}
