/*
 * One row pairing a room id with an outbound megolm session string; toString prints each field on
 * its own line.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_outbound_megolm_session(
    val room_id: String,
    val outbound_megolm_session: String
) {
  override fun toString(): String = """
  |Sql_outbound_megolm_session [
  |  room_id: $room_id
  |  outbound_megolm_session: $outbound_megolm_session
  |]
  """.trimMargin()
}
