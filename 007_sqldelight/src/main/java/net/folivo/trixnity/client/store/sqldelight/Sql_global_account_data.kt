/*
 * Holds one global account data row: the event type, a key, and the event as a string, with a
 * margin-trimmed toString.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_global_account_data(
  val type: String,
  val key: String,
  val event: String,
) {
  override fun toString(): String = """
  |Sql_global_account_data [
  |  type: $type
  |  key: $key
  |  event: $event
  |]
  """.trimMargin()
}
