/*
 * Holds one immutable record that links an event id and room id to a related event id through a
 * relation type string, with all four values required.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_room_timeline_event_relation (
    val event_id: kotlin.String,
    val room_id: kotlin.String,
    val relation_type: kotlin.String,
    val related_event_id: kotlin.String
) {
    /**
     * trimMargin strips each line up to its bar.
     */
    override fun toString(): String = """
  |Sql_room_timeline_event_relation [
  |  event_id: $event_id
  |  room_id: $room_id
  |  relation_type: $relation_type
  |  related_event_id: $related_event_id
  |]
  """.trimMargin()
}
