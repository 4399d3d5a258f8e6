/*
 * Holds one sql_room_account_data row, keyed by room_id together with type; toString prints one
 * field per line.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_room_account_data(
    val room_id: String,
    val type: String,
    val event: String,
) {
    override fun toString(): String = """
    |Sql_room_account_data [
    |  room_id: $room_id
    |  type: $type
    |  event: $event
    |]
    """.trimMargin()
}
