/*
 * Stores and reads serialized timeline events, keyed by the pair event_id and room_id.
 * getTimelineEvent returns a query whose execute selects only the timeline_event column for that
 * pair. Save and delete change the row and then notify the getTimelineEvent listener list, so any
 * live query of an event re-runs.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.RoomTimelineQueries

internal class RoomTimelineQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RoomTimelineQueries {
  // Live queries to notify when timeline events change
  internal val getTimelineEvent: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The lookup needs both keys, so the same event_id in two rooms gives two separate rows; a NULL
   * event body throws at the !!.
   */
  override fun getTimelineEvent(event_id: String, room_id: String): Query<String> =
      GetTimelineEventQuery(event_id, room_id) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * VALUES is positional, so the three values must follow the table's column order event_id,
   * room_id, timeline_event.
   */
  override fun saveTimelineEvent(
    event_id: String,
    room_id: String,
    timeline_event: String
  ) {
    driver.execute(-1527414004, """
        |INSERT OR REPLACE INTO sql_room_timeline_event
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, event_id)
          bindString(2, room_id)
          bindString(3, timeline_event)
        }
    notifyQueries(-1527414004, {database.roomTimelineQueries.getTimelineEvent})
  }

  /**
   * Removes only the row for this room; the same event_id stored under another room_id stays.
   */
  override fun deleteTimelineEvent(event_id: String, room_id: String) {
    driver.execute(957582750, """
        |DELETE FROM sql_room_timeline_event
        |WHERE event_id = ? AND room_id = ?
        """.trimMargin(), 2) {
          bindString(1, event_id)
          bindString(2, room_id)
        }
    notifyQueries(957582750, {database.roomTimelineQueries.getTimelineEvent})
  }

  /**
   * Both keys are kept on the query and re-bound on every execute, so re-runs after a notification
   * read the current row.
   */
  private inner class GetTimelineEventQuery<out T : Any>(
    public val event_id: String,
    public val room_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getTimelineEvent, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(641204851, """
    |SELECT timeline_event FROM sql_room_timeline_event
    |WHERE event_id = ? AND room_id = ?
    """.trimMargin(), 2) {
      bindString(1, event_id)
      bindString(2, room_id)
    }

    override fun toString(): String = "roomTimeline.sq:getTimelineEvent"
  }
}
