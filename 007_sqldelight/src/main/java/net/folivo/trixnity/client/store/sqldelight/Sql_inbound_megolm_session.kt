/*
 * Row of the sql_inbound_megolm_session table, one property per column in column order;
 * has_been_backed_up and is_trusted are Boolean here but INTEGER columns defaulting to 0 in the
 * table. toString lists each field, pickled_session included, one per line.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_inbound_megolm_session(
    val sender_key: String,
    val session_id: String,
    val room_id: String,
    val first_known_index: Long,
    val has_been_backed_up: Boolean,
    val is_trusted: Boolean,
    val sender_signing_key: String,
    val forwarding_curve25519_key_chain: String,
    val pickled_session: String
) {
    override fun toString(): String = """
  |Sql_inbound_megolm_session [
  |  sender_key: $sender_key
  |  session_id: $session_id
  |  room_id: $room_id
  |  first_known_index: $first_known_index
  |  has_been_backed_up: $has_been_backed_up
  |  is_trusted: $is_trusted
  |  sender_signing_key: $sender_signing_key
  |  forwarding_curve25519_key_chain: $forwarding_curve25519_key_chain
  |  pickled_session: $pickled_session
  |]
  """.trimMargin()
}
