// ObjectSerializer is published by kotlinx.serialization but declared internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.clientserverapi.model.server

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import net.folivo.trixnity.core.HttpMethodType

/**
 * Supplies the serializer for the GetCapabilities object; each invoke call builds a new
 * ObjectSerializer.
 */
internal object GetCapabilitiesSerializerProvider : () -> KSerializer<GetCapabilities> {
    override fun invoke(): KSerializer<GetCapabilities> {
        // The class annotations put the request path and the GET method into the descriptor, where
        // they can be read back; deserializing always yields the single GetCapabilities instance.
        return ObjectSerializer(
            serialName = "net.folivo.trixnity.clientserverapi.model.server.GetCapabilities",
            objectInstance = GetCapabilities,
            classAnnotations = arrayOf<Annotation>(
                GetCapabilitiesResourceImpl("/_matrix/client/v3/capabilities"),
                GetCapabilitiesHttpMethodImpl(HttpMethodType.GET)
            )
        )
    }
}
