/*
 * Turns an HTTP response into a GetRoomAliases.Response and returns what the caller's handler
 * makes of it. Being inline and generic over R, it leaves the final result type to the caller.
 */
package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import net.folivo.trixnity.clientserverapi.model.rooms.GetRoomAliases

// Decodes the body as text when JSON is forced, through a JsonElement when a serializer is given, else via ktor.
@Suppress("UNCHECKED_CAST")
suspend inline fun <R> parseGetRoomAliasesResponse(
    response: HttpResponse,
    json: Json,
    forceJson: Boolean,
    responseSerializer: KSerializer<*>?,
    responseHandler: suspend ((GetRoomAliases.Response) -> R),
): R {
    val parsedResponse: GetRoomAliases.Response = if (forceJson) {
        // With forceJson and no serializer given, the type's generated serializer decodes the raw
        // text with this Json instance.
        json.decodeFromString(
            responseSerializer as KSerializer<GetRoomAliases.Response>? ?: GetRoomAliases.Response.serializer(),
            response.bodyAsText()
        )
    } else {
        if (responseSerializer != null) {
            // Reading a JsonElement first lets the caller's serializer decode the tree, which
            // plain body() would not use.
            val element = response.call.body<JsonElement>()
            json.decodeFromJsonElement(responseSerializer as KSerializer<GetRoomAliases.Response>, element)
        } else
            response.call.body()
    }
    // The handler runs only after decoding succeeds, so decoding errors reach the caller without
    // it being called.
    return responseHandler(parsedResponse)
}
