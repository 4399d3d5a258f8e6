/*
 * Holds one sql_inbound_megolm_session_index row, keyed by sender key, session id, room and
 * message index, with the event_id and origin_timestamp stored for that index.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_inbound_megolm_session_index(
    val sender_key: String,
    val session_id: String,
    val room_id: String,
    val message_index: Long,
    val event_id: String,
    val origin_timestamp: Long
) {
  override fun toString(): String = """
  |Sql_inbound_megolm_session_index [
  |  sender_key: $sender_key
  |  session_id: $session_id
  |  room_id: $room_id
  |  message_index: $message_index
  |  event_id: $event_id
  |  origin_timestamp: $origin_timestamp
  |]
  """.trimMargin()
}
