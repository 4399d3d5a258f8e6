/*
 * Declares SQLDelight queries for two kinds of rows: timeline events, kept as strings under an
 * event id and room id, and relations that link a related event id to an event id with a relation
 * type. Reads return Query objects that the caller executes, and Transacter lets writes be grouped
 * in one transaction.
 */
package net.folivo.trixnity.client.store.sqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface RoomTimelineQueries : Transacter {
  fun getTimelineEvent(event_id: String, room_id: String): Query<String>

  /**
   * The mapper receives each relation row's columns in order, so a caller can avoid
   * Sql_room_timeline_event_relation.
   */
  fun <T : Any> getTimelineEventRelation(
    related_event_id: String,
    room_id: String,
    mapper: (
      related_event_id: String,
      room_id: String,
      relation_type: String,
      event_id: String,
    ) -> T,
  ): Query<T>

  fun getTimelineEventRelation(related_event_id: String, room_id: String):
      Query<Sql_room_timeline_event_relation>

  /**
   * Adds relation_type to the lookup key, so only relations of that one type are returned.
   */
  fun <T : Any> getTimelineEventRelationByRelationType(
    related_event_id: String,
    room_id: String,
    relation_type: String,
    mapper: (
      related_event_id: String,
      room_id: String,
      relation_type: String,
      event_id: String,
    ) -> T,
  ): Query<T>

  fun getTimelineEventRelationByRelationType(
    related_event_id: String,
    room_id: String,
    relation_type: String,
  ): Query<Sql_room_timeline_event_relation>

  fun saveTimelineEvent(
    event_id: String,
    room_id: String,
    timeline_event: String,
  )

  fun deleteTimelineEvent(event_id: String, room_id: String)

  fun deleteAllTimelineEvents()

  /**
   * Unlike the other save methods, this takes a whole relation row object rather than separate
   * columns.
   */
  fun saveTimelineEventRelation(sql_room_timeline_event_relation: Sql_room_timeline_event_relation)

  fun deleteTimelineEventRelation(related_event_id: String, room_id: String)

  fun deleteTimelineEventRelationByRelationType(
    related_event_id: String,
    room_id: String,
    relation_type: String,
  )

  fun deleteAllTimelineEventRelations()
}
