/*
 * Holds one sql_room_outbox_message row keyed by transaction_id; sent_at is nullable because its
 * column allows NULL.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_room_outbox_message(
    val transaction_id: String,
    val room_id: String,
    val type: String,
    val content: String,
    val sent_at: Long?,
) {
    override fun toString(): String = """
    |Sql_room_outbox_message [
    |  transaction_id: $transaction_id
    |  room_id: $room_id
    |  type: $type
    |  content: $content
    |  sent_at: $sent_at
    |]
    """.trimMargin()
}
