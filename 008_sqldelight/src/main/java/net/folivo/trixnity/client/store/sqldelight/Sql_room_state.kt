/*
 * Holds one room state row: room id, event type, state key and the event as a string.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_room_state(
    val room_id: String,
    val type: String,
    val state_key: String,
    val event: String,
) {
    /**
     * trimMargin strips each line up to its leading bar, so one field prints per line.
     */
    override fun toString(): String = """
    |Sql_room_state [
    |  room_id: $room_id
    |  type: $type
    |  state_key: $state_key
    |  event: $event
    |]
    """.trimMargin()
}
