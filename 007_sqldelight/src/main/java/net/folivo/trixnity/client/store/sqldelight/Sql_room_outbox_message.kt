/*
 * Holds one sql_room_outbox_message row, with the table's value column named value_ here.
 */
package net.folivo.trixnity.client.store.sqldelight

/**
 * Equality covers all three fields, not transaction_id alone.
 */
data class Sql_room_outbox_message (
    val transaction_id: kotlin.String,
    val value_: kotlin.String,
    val content_type: kotlin.String
) {
    /**
     * Prints one field per line, with trimMargin removing everything up to each bar.
     */
    override fun toString(): String = """
  |Sql_room_outbox_message [
  |  transaction_id: $transaction_id
  |  value_: $value_
  |  content_type: $content_type
  |]
  """.trimMargin()
}
