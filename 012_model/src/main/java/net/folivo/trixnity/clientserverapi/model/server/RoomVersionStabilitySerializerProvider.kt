// createAnnotatedEnumSerializer is published by kotlinx.serialization but declared internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.clientserverapi.model.server

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Supplies the enum serializer for RoomVersionStability through the same function-object shape as
 * the other providers.
 */
internal object RoomVersionStabilitySerializerProvider :
    () -> KSerializer<GetCapabilities.Response.Capabilities.RoomVersionsCapability.RoomVersionStability> {
    override fun invoke(): KSerializer<GetCapabilities.Response.Capabilities.RoomVersionsCapability.RoomVersionStability> {
        // names pairs by position with values(), so the first constant is written and read as
        // "stable" and the second as "unstable"; the null entryAnnotations and classAnnotations
        // leave the descriptor without annotations.
        return createAnnotatedEnumSerializer(
            serialName = "net.folivo.trixnity.clientserverapi.model.server.GetCapabilities.Response.Capabilities.RoomVersionsCapability.RoomVersionStability",
            values = GetCapabilities.Response.Capabilities.RoomVersionsCapability.RoomVersionStability.values(),
            names = arrayOf<String?>("stable", "unstable"),
            entryAnnotations = arrayOf<Array<Annotation>?>(null, null),
            classAnnotations = null
        )
    }
}
