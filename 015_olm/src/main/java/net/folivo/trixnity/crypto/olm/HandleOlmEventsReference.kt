/*
 * Adapts an OlmEventHandler into a suspend function over a list of Olm-encrypted to-device events,
 * forwarding each call's list to the handler's handleOlmEvents.
 */
package net.folivo.trixnity.crypto.olm

import kotlin.jvm.internal.FunctionReferenceImpl
import net.folivo.trixnity.core.model.events.ClientEvent
import net.folivo.trixnity.core.model.events.m.room.EncryptedToDeviceEventContent

// Bound callable reference to OlmEventHandler.handleOlmEvents
internal class HandleOlmEventsReference(receiver: OlmEventHandler?) :
    FunctionReferenceImpl(
    2,
    receiver,
    OlmEventHandler::class.java,
    "handleOlmEvents",
    "handleOlmEvents\$trixnity_crypto(Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (List<ClientEvent.ToDeviceEvent<EncryptedToDeviceEventContent.OlmEncryptedToDeviceEventContent>>) -> Unit {
    /**
     * The JVM signature erases the list to java.util.List and appends a Continuation, hence arity
     * 2.
     */
    override suspend operator fun invoke(p1: List<ClientEvent.ToDeviceEvent<EncryptedToDeviceEventContent.OlmEncryptedToDeviceEventContent>>) {
        return (receiver as OlmEventHandler).handleOlmEvents(p1)
    }
}
