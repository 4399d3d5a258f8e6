/*
 * Holds one room row, an id string and the room stored as a string.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_room(
    val room_id: String,
    val room: String,
) {
    override fun toString(): String = """
    |Sql_room [
    |  room_id: $room_id
    |  room: $room
    |]
    """.trimMargin()
}
