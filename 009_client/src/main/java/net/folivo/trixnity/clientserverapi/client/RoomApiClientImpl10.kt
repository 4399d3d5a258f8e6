/*
 * A callable object that decodes a Unit response body and passes it through the stored
 * responseHandler. It implements the suspend function type, so an instance fits wherever a suspend
 * (HttpResponse) -> Unit is expected. The constructor fixes the decode choice for every call.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.UnitSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient

internal class RoomApiClientImpl10(
    private val responseHandler: suspend (Unit) -> Unit,
    private val forceJson: Boolean,
    private val matrixApiClient: MatrixApiClient,
    private val responseSerializer: KSerializer<Unit>?
) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(httpResponse: HttpResponse): Unit =
        responseHandler(
            when {
                // kotlinx's UnitSerializer is the default. As an object serializer, it expects the
                // body text to be a JSON object such as {}.
                forceJson ->
                    matrixApiClient.json.decodeFromString(
                        responseSerializer ?: UnitSerializer,
                        httpResponse.bodyAsText()
                    )

                // This branch is reached only when forceJson is false. The body is first parsed
                // into a JsonElement by the client's content conversion.
                responseSerializer != null -> matrixApiClient.json.decodeFromJsonElement(
                    responseSerializer,
                    httpResponse.body<JsonElement>()
                )

                else -> httpResponse.body<Unit>()
            }
        )
}
