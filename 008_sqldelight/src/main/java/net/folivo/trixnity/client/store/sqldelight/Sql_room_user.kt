/*
 * Holds one sql_room_user row, keyed by user_id and room_id, with its room_user text; toString
 * prints each field.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_room_user(
    val user_id: String,
    val room_id: String,
    val room_user: String,
) {
    override fun toString(): String = """
    |Sql_room_user [
    |  user_id: $user_id
    |  room_id: $room_id
    |  room_user: $room_user
    |]
    """.trimMargin()
}
