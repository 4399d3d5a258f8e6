package net.folivo.trixnity.clientserverapi.client

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.decodeFromString
import net.folivo.trixnity.api.client.MatrixApiClient
import net.folivo.trixnity.clientserverapi.model.devices.Device
import net.folivo.trixnity.core.MatrixEndpoint

// Decodes the body with the given serializer, as JSON, or through Ktor's body conversion, then hands it on.
suspend fun deviceResponseHandler(
    response: HttpResponse,
    responseHandler: (suspend (Device) -> Any?),
    responseSerializer: KSerializer<Device>?,
    apiClient: MatrixApiClient,
    endpoint: MatrixEndpoint<*, *>,
): Any? =
    responseHandler(
        (if (responseSerializer != null) apiClient.json.decodeFromString(
            responseSerializer,
            response.bodyAsText()
        )
        else if (endpoint.responseContentType == ContentType.Application.Json) apiClient.json.decodeFromString<Device>(
            response.bodyAsText()
        )
        else response.call.bodyNullable(
            typeInfo<Device>()
        ) as Device)
    )
