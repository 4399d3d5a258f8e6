package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.KSerializer
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.devices.GetDehydratedDevice
import net.folivo.trixnity.core.MatrixEndpoint

// Decodes with the given serializer, else as JSON for JSON endpoints, else through ktor's body conversion.
internal suspend fun <T_RES> handleDehydratedDeviceResponse(responseHandler: suspend(GetDehydratedDevice.Response) -> T_RES,
        responseSerializer: KSerializer<GetDehydratedDevice.Response>?, matrixApiClient: MatrixApiClient,
        endpoint: MatrixEndpoint<*, GetDehydratedDevice.Response>, response: HttpResponse): T_RES =
        responseHandler(
                if (responseSerializer != null) matrixApiClient.json.decodeFromString(responseSerializer, response.bodyAsText())
                else if (endpoint.responseContentType == ContentType.Application.Json) matrixApiClient.json.decodeFromString(GetDehydratedDevice.Response.serializer(), response.bodyAsText())
                else response.call.bodyNullable(typeInfo<GetDehydratedDevice.Response>()) as GetDehydratedDevice.Response)
