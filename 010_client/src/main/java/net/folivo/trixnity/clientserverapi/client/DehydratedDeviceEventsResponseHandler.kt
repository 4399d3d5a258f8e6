package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.devices.GetDehydratedDeviceEvents
import net.folivo.trixnity.core.MatrixEndpoint

// Decodes with the given serializer, else as JSON for JSON endpoints, else through ktor's body conversion.
internal suspend fun <T_RES> handleDehydratedDeviceEventsResponse(responseHandler: suspend(GetDehydratedDeviceEvents.Response) -> T_RES,
        responseSerializer: KSerializer<GetDehydratedDeviceEvents.Response>?, matrixApiClient: MatrixApiClient,
        endpoint: MatrixEndpoint<*, GetDehydratedDeviceEvents.Response>, response: HttpResponse): T_RES =
        responseHandler(
                if (responseSerializer != null) matrixApiClient.json.decodeFromString(responseSerializer, response.bodyAsText())
                else if (endpoint.responseContentType == ContentType.Application.Json) matrixApiClient.json.decodeFromString(GetDehydratedDeviceEvents.Response.serializer(), response.bodyAsText())
                else response.call.bodyNullable(typeInfo<GetDehydratedDeviceEvents.Response>()) as GetDehydratedDeviceEvents.Response)
