/*
 * Holds one timeline event row: the event id, its room id and the event itself as a string.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_room_timeline_event(
    val event_id: String,
    val room_id: String,
    val timeline_event: String,
) {
    override fun toString(): String = """
    |Sql_room_timeline_event [
    |  event_id: $event_id
    |  room_id: $room_id
    |  timeline_event: $timeline_event
    |]
    """.trimMargin()
}
