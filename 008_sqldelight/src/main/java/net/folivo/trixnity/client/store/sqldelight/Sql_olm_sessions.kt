/*
 * One row pairing a sender key with its olm sessions, both held as non-null strings.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_olm_sessions(
    val sender_key: String,
    val olm_sessions: String
) {
  override fun toString(): String = """
  |Sql_olm_sessions [
  |  sender_key: $sender_key
  |  olm_sessions: $olm_sessions
  |]
  """.trimMargin()
}
