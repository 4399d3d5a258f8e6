/*
 * Decodes an HTTP response into GetPublicRoomsResponse using the client's Json configuration, then
 * returns the result of the supplied suspend handler applied to it. forceJson and the optional
 * serializer choose among three decoding paths.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.rooms.GetPublicRoomsResponse

class GetPublicRoomsResponseReader(
  private val responseHandler: suspend (GetPublicRoomsResponse) -> GetPublicRoomsResponse,
  private val forceJson: Boolean,
  private val apiClient: MatrixApiClient,
  private val responseSerializer: KSerializer<GetPublicRoomsResponse>?,
) {
  suspend operator fun invoke(response: HttpResponse): GetPublicRoomsResponse {
    with(apiClient.json) {
      // forced JSON reads the raw text; a custom serializer decodes from a JsonElement; otherwise ktor decodes directly
      val value = when {
        // If forceJson is set and no serializer was given, the generated GetPublicRoomsResponse
        // serializer is used.
        forceJson -> decodeFromString(
          responseSerializer ?: GetPublicRoomsResponse.serializer(),
          response.bodyAsText()
        )
        responseSerializer != null -> decodeFromJsonElement<GetPublicRoomsResponse>(
          responseSerializer,
          response.body<JsonElement>()
        )
        else -> response.body<GetPublicRoomsResponse>()
      }
      // The handler sees only successfully decoded values; decoding exceptions propagate from the
      // when above.
      return responseHandler(value)
    }
  }
}
