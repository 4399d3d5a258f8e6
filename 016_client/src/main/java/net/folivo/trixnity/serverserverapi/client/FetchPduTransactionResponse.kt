/*
 * Decodes a PDU transaction response and returns whatever the supplied handler makes of it.
 * Decoding uses, in order, a serializer passed by the caller, then the client's Json for endpoints
 * that declare JSON, and otherwise Ktor's body conversion.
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
import net.folivo.trixnity.serverserverapi.model.federation.PduTransaction

internal suspend fun fetchPduTransactionResponse(
    response: HttpResponse,
    responseHandler: suspend (PduTransaction) -> PduTransaction,
    responseSerializer: KSerializer<Any?>?,
    matrixApiClient: MatrixApiClient,
    endpoint: MatrixEndpoint<*, *>,
): PduTransaction {
    val body = if (responseSerializer != null) {
        matrixApiClient.json.decodeFromSource(
            responseSerializer as DeserializationStrategy<PduTransaction>,
            response.body<Source>()
        )
    } else {
        // The endpoint's declared content type decides, so an endpoint that declares JSON never
        // uses Ktor's converter.
        if (endpoint.responseContentType == ContentType.Application.Json) {
            matrixApiClient.json.decodeFromSource(
                PduTransaction.serializer(),
                response.body<Source>()
            )
        } else {
            response.body<PduTransaction>()
        }
    }
    // With federationPduTransactionPassthrough as the handler, the decoded transaction is returned
    // as is.
    return responseHandler(body)
}
