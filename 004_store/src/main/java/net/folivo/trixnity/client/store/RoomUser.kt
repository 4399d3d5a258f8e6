/*
 * Holds one user's state in one room as a serializable record: the room and user IDs, a name, the
 * membership event, and the latest receipt per receipt type, each with the event ID it points to.
 */
package net.folivo.trixnity.client.store

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import net.folivo.trixnity.core.model.EventId
import net.folivo.trixnity.core.model.EventIdSerializer
import net.folivo.trixnity.core.model.RoomId
import net.folivo.trixnity.core.model.RoomIdSerializer
import net.folivo.trixnity.core.model.UserId
import net.folivo.trixnity.core.model.UserIdSerializer
import net.folivo.trixnity.core.model.events.Event
import net.folivo.trixnity.core.model.events.m.ReceiptEventContent
import net.folivo.trixnity.core.model.events.m.ReceiptType
import net.folivo.trixnity.core.model.events.m.ReceiptTypeSerializer
import net.folivo.trixnity.core.model.events.m.room.MemberEventContent

/**
 * The event field is marked Contextual, so encoding or decoding needs a serializer for it
 * registered at runtime. Receipts are keyed by type, so each type keeps at most one receipt, and
 * the map starts empty.
 */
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
