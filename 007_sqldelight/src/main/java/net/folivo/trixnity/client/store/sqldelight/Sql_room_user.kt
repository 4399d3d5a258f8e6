/*
 * Row of sql_room_user, keyed by user_id and room_id; toString prints all three fields.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_room_user (
    val room_id: kotlin.String,
    val user_id: kotlin.String,
    val room_user: kotlin.String
) {
    override fun toString(): String = """
  |Sql_room_user [
  |  room_id: $room_id
  |  user_id: $user_id
  |  room_user: $room_user
  |]
  """.trimMargin()
}
