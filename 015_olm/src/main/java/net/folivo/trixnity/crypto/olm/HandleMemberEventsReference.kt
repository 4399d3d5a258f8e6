/*
 * Adapts an OlmEventHandler into a suspend function over a list of member state events, forwarding
 * the whole list in one call to handleMemberEvents.
 */
package net.folivo.trixnity.crypto.olm

import kotlin.jvm.internal.FunctionReferenceImpl
import net.folivo.trixnity.core.model.events.ClientEvent
import net.folivo.trixnity.core.model.events.m.room.MemberEventContent

// Bound callable reference to OlmEventHandler.handleMemberEvents
internal class HandleMemberEventsReference(receiver: OlmEventHandler?) :
    FunctionReferenceImpl(
    2,
    receiver,
    OlmEventHandler::class.java,
    "handleMemberEvents",
    "handleMemberEvents\$trixnity_crypto(Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (List<ClientEvent.RoomEvent.StateEvent<MemberEventContent>>) -> Unit {
    override suspend operator fun invoke(p1: List<ClientEvent.RoomEvent.StateEvent<MemberEventContent>>) {
        // The receiver must be a non-null OlmEventHandler or this cast throws. The list is passed
        // on as is, including when it is empty.
        return (receiver as OlmEventHandler).handleMemberEvents(p1)
    }
}
