/*
 * Adapts an OlmEventHandler into a suspend function that takes one history-visibility state event.
 * Each call forwards that event unchanged to the handler's handleHistoryVisibility. The owner
 * class, name and JVM signature are passed to FunctionReferenceImpl as reference metadata.
 */
package net.folivo.trixnity.crypto.olm

import kotlin.jvm.internal.FunctionReferenceImpl
import net.folivo.trixnity.core.model.events.ClientEvent
import net.folivo.trixnity.core.model.events.m.room.HistoryVisibilityEventContent

// Bound callable reference to OlmEventHandler.handleHistoryVisibility
internal class HandleHistoryVisibilityReference(receiver: OlmEventHandler?) :
    FunctionReferenceImpl(
    2,
    receiver,
    OlmEventHandler::class.java,
    "handleHistoryVisibility",
    "handleHistoryVisibility\$trixnity_crypto(Lnet/folivo/trixnity/core/model/events/ClientEvent\$RoomEvent\$StateEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (ClientEvent.RoomEvent.StateEvent<HistoryVisibilityEventContent>) -> Unit {
    /**
     * Arity 2 counts the event plus the Continuation that every suspend call carries on the JVM.
     */
    override suspend operator fun invoke(p1: ClientEvent.RoomEvent.StateEvent<HistoryVisibilityEventContent>) {
        return (receiver as OlmEventHandler).handleHistoryVisibility(p1)
    }
}
