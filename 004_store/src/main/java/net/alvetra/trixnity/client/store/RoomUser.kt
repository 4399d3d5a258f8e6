package net.alvetra.trixnity.client.store

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import net.alvetra.trixnity.core.model.EventId
import net.alvetra.trixnity.core.model.EventIdSerializer
import net.alvetra.trixnity.core.model.RoomId
import net.alvetra.trixnity.core.model.RoomIdSerializer
import net.alvetra.trixnity.core.model.UserId
import net.alvetra.trixnity.core.model.UserIdSerializer
import net.alvetra.trixnity.core.model.events.Event
import net.alvetra.trixnity.core.model.events.m.ReceiptEventContent
import net.alvetra.trixnity.core.model.events.m.ReceiptType
import net.alvetra.trixnity.core.model.events.m.ReceiptTypeSerializer
import net.alvetra.trixnity.core.model.events.m.room.MemberEventContent

@Serializable
data class RoomUser(
    @Serializable(RoomIdSerializer::class)
    val roomId: RoomId,
    @Serializable(UserIdSerializer::class)
    val userId: UserId,
    val name: String,
    @Contextual
    val event: Event<MemberEventContent>,
    val receipts: Map<@Serializable(ReceiptTypeSerializer::class) ReceiptType, RoomUserReceipt> = mapOf()
) {
    /**
     * Stores the receipt content together with the event ID it points to.
     */
    @Serializable
    data class RoomUserReceipt(
        @Serializable(EventIdSerializer::class)
        val eventId: EventId,
        val receipt: ReceiptEventContent.Receipt
    )
}
