/*
 * Decodes the HTTP response of a send-join call and passes the decoded value to a handler. The
 * decoder is picked in a fixed order: first a supplied serializer, then the endpoint's declared
 * JSON content type, and last Ktor's own body conversion.
 */
package net.folivo.trixnity.serverserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import kotlinx.io.Source
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.io.decodeFromSource
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.core.MatrixEndpoint
import net.folivo.trixnity.serverserverapi.model.federation.SendJoin

private class SendJoinResponseReader(
    private val responseHandler: suspend (Any?) -> Any?,
    private val responseSerializer: KSerializer<*>?,
    private val api: MatrixApiClient,
    private val endpoint: MatrixEndpoint,
) {
    @OptIn(ExperimentalSerializationApi::class)
    suspend fun read(response: HttpResponse): Any? {
        // A supplied serializer takes priority over the endpoint's content type, so the decoded
        // value can be any type, not only SendJoin.Response.
        val body = if (responseSerializer != null) {
            val src = response.body<Source>()
            api.json.decodeFromSource(responseSerializer, src)
        } else {
            // With no serializer, a JSON body is read as a raw Source and decoded using the
            // client's api.json settings.
            if (endpoint.responseContentType == ContentType.Application.Json) {
                val src = response.body<Source>()
                api.json.decodeFromSource(SendJoin.Response.serializer(), src)
            } else {
                // Any other content type falls back to Ktor's body conversion into
                // SendJoin.Response.
                response.body<SendJoin.Response>()
            }
        }
        // read returns whatever the handler returns, not the decoded body.
        return responseHandler(body)
    }
}
