/*
 * Row of sql_room_account_data, identified by room_id, type and key, with a readable multi-line
 * toString.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_room_account_data (
    val room_id: kotlin.String,
    val type: kotlin.String,
    val key: kotlin.String,
    val event: kotlin.String
) {
    override fun toString(): String = """
  |Sql_room_account_data [
  |  room_id: $room_id
  |  type: $type
  |  key: $key
  |  event: $event
  |]
  """.trimMargin()
}
