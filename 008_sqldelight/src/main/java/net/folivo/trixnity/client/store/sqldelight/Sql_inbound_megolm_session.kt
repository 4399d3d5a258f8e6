/*
 * Holds one sql_inbound_megolm_session row: the three key columns plus the pickled session text,
 * with toString printing each field on its own line.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_inbound_megolm_session(
    val sender_key: String,
    val session_id: String,
    val room_id: String,
    val pickled_session: String
) {
  override fun toString(): String = """
  |Sql_inbound_megolm_session [
  |  sender_key: $sender_key
  |  session_id: $session_id
  |  room_id: $room_id
  |  pickled_session: $pickled_session
  |]
  """.trimMargin()
}
