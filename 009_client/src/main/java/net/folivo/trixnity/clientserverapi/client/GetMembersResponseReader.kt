/*
 * Decodes an HTTP response into GetMembers.Response with the client's Json configuration, then
 * returns whatever the supplied suspend handler makes of it. Which decoding path runs depends on
 * forceJson and on whether a serializer was given.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.GetMembers

class GetMembersResponseReader(
  private val responseHandler: suspend (GetMembers.Response) -> GetMembers.Response,
  private val forceJson: Boolean,
  private val apiClient: MatrixApiClient,
  private val responseSerializer: KSerializer<GetMembers.Response>?,
) {
  suspend operator fun invoke(response: HttpResponse): GetMembers.Response {
    with(apiClient.json) {
      // forced JSON reads the raw text; a custom serializer decodes from a JsonElement; otherwise ktor decodes directly
      val value = when {
        // With forceJson but no serializer, the generated GetMembers.Response serializer is used.
        forceJson -> decodeFromString(responseSerializer ?: GetMembers.Response.serializer(), response.bodyAsText())
        responseSerializer != null -> decodeFromJsonElement<GetMembers.Response>(
          responseSerializer,
          response.body<JsonElement>()
        )
        else -> response.body<GetMembers.Response>()
      }
      // Decoding failures propagate before this, so the handler sees only decoded values.
      return responseHandler(value)
    }
  }
}
