/*
 * Row of sql_inbound_megolm_session_index, keyed in the table by session_id, room_id and
 * message_index; toString prints each field on its own line via trimMargin.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_inbound_megolm_session_index(
    val session_id: String,
    val room_id: String,
    val message_index: Long,
    val event_id: String,
    val origin_timestamp: Long
) {
    override fun toString(): String = """
  |Sql_inbound_megolm_session_index [
  |  session_id: $session_id
  |  room_id: $room_id
  |  message_index: $message_index
  |  event_id: $event_id
  |  origin_timestamp: $origin_timestamp
  |]
  """.trimMargin()
}
