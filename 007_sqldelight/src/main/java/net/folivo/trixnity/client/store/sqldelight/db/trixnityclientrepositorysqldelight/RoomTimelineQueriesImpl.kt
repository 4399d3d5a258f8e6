/*
 * Reads and writes stored timeline events, and the relations between events in a room, through the
 * SQL driver, and keeps SQLDelight live queries current. Each read method builds an inner Query
 * object. That object registers itself in one of three listener lists, runs its SELECT again on
 * every execution, and turns cursor columns into values through a mapper. Each write runs one
 * statement and then calls notifyQueries with the same integer key it gave the driver, naming the
 * listener lists whose results the change can alter. Event writes notify the event list, and
 * relation writes notify both relation lists.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.RoomTimelineQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_room_timeline_event_relation

internal class RoomTimelineQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), RoomTimelineQueries {
  /**
   * Listener lists: every Query built for the matching read adds itself here, and notifyQueries
   * reads the lists to tell those queries their data changed. The next two lists work the same way
   * for the relation reads. Copy-on-write lists let a notification loop run while queries join or
   * leave.
   */
  internal val getTimelineEvent: MutableList<Query<*>> = copyOnWriteList()

  internal val getTimelineEventRelation: MutableList<Query<*>> = copyOnWriteList()

  internal val getTimelineEventRelationByRelationType: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Returns only the timeline_event column of the row matching both ids, and the !! throws if that
   * column is NULL. Whether a missing row ends as null or as an error depends on how the caller
   * executes the Query.
   */
  public override fun getTimelineEvent(event_id: String, room_id: String): Query<String> =
      GetTimelineEventQuery(event_id, room_id) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * The default mapper packs the four columns into Sql_room_timeline_event_relation. The trailing
   * underscores keep the lambda parameters from shadowing the method's own room_id and
   * related_event_id.
   */
  public override fun getTimelineEventRelation(
    related_event_id: String,
    room_id: String,
  ): Query<Sql_room_timeline_event_relation> = getTimelineEventRelation(related_event_id, room_id) {
      event_id, room_id_, relation_type, related_event_id_ ->
    Sql_room_timeline_event_relation(
      event_id,
      room_id_,
      relation_type,
      related_event_id_
    )
  }

  /**
   * Reads every relation pointing at related_event_id in the room, whatever its type. SELECT *
   * hands columns over by position, so the mapper receives them in the table's column order, taken
   * here as event_id, room_id, relation_type, related_event_id. Reordering the table's columns
   * would silently swap the values.
   */
  public override fun <T : Any> getTimelineEventRelation(
    related_event_id: String,
    room_id: String,
    mapper: (
      event_id: String,
      room_id: String,
      relation_type: String,
      related_event_id: String,
    ) -> T,
  ): Query<T> = GetTimelineEventRelationQuery(related_event_id, room_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  public override fun getTimelineEventRelationByRelationType(
    related_event_id: String,
    room_id: String,
    relation_type: String,
  ): Query<Sql_room_timeline_event_relation> =
      getTimelineEventRelationByRelationType(related_event_id, room_id, relation_type) {
      event_id, room_id_, relation_type_, related_event_id_ ->
    Sql_room_timeline_event_relation(
      event_id,
      room_id_,
      relation_type_,
      related_event_id_
    )
  }

  /**
   * Same lookup as getTimelineEventRelation, narrowed by relation_type, so its rows are always a
   * subset of that query's rows.
   */
  public override fun <T : Any> getTimelineEventRelationByRelationType(
    related_event_id: String,
    room_id: String,
    relation_type: String,
    mapper: (
      event_id: String,
      room_id: String,
      relation_type: String,
      related_event_id: String,
    ) -> T,
  ): Query<T> =
      GetTimelineEventRelationByRelationTypeQuery(related_event_id, room_id, relation_type) {
          cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  public override fun saveTimelineEvent(
    event_id: String,
    room_id: String,
    timeline_event: String,
  ) {
    // INSERT OR REPLACE with positional VALUES: the arguments must follow the table's column
    // order, and a row that clashes with an existing key replaces that row instead of failing.
    driver.execute(-1527414004, """
        |INSERT OR REPLACE INTO sql_room_timeline_event
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, event_id)
          bindString(2, room_id)
          bindString(3, timeline_event)
        }
    // Only event listeners are told, since relation queries read another table. Outside a
    // transaction the queries are notified at once; inside one, TransacterImpl holds the notice
    // until the transaction completes.
    notifyQueries(-1527414004) {database.roomTimelineQueries.getTimelineEvent}
  }

  public override fun deleteTimelineEvent(event_id: String, room_id: String) {
    // Removes the rows matching both ids. Matching nothing is not an error, and listeners are
    // still notified.
    driver.execute(957582750,
        """
        |DELETE FROM sql_room_timeline_event
        |WHERE event_id = ? AND room_id = ?
        """.trimMargin(), 2) {
          bindString(1, event_id)
          bindString(2, room_id)
        }
    notifyQueries(957582750) {database.roomTimelineQueries.getTimelineEvent}
  }

  public override fun deleteAllTimelineEvents() {
    // Empties the whole event table but keeps relations, so relation reads can still name events
    // that are gone.
    driver.execute(-1411614464, """DELETE FROM sql_room_timeline_event""", 0)
    notifyQueries(-1411614464) {database.roomTimelineQueries.getTimelineEvent}
  }

  public override fun saveTimelineEventRelation(sql_room_timeline_event_relation:
      Sql_room_timeline_event_relation) {
    driver.execute(-1161423576, """
        |INSERT OR REPLACE INTO sql_room_timeline_event_relation
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          // Fields are bound in column order, event_id first, to match the positional VALUES list.
          bindString(1, sql_room_timeline_event_relation.event_id)
          bindString(2, sql_room_timeline_event_relation.room_id)
          bindString(3, sql_room_timeline_event_relation.relation_type)
          bindString(4, sql_room_timeline_event_relation.related_event_id)
        }
    // Both relation lists are notified because the new row can show up in the unfiltered read and
    // in the read filtered by its type.
    notifyQueries(-1161423576) {database.roomTimelineQueries.getTimelineEventRelationByRelationType +
        database.roomTimelineQueries.getTimelineEventRelation}
  }

  public override fun deleteTimelineEventRelation(related_event_id: String, room_id: String) {
    // Drops every relation pointing at related_event_id in the room, whatever its type.
    driver.execute(-1941869126,
        """
        |DELETE FROM sql_room_timeline_event_relation
        |WHERE related_event_id = ? AND room_id = ?
        """.trimMargin(), 2) {
          bindString(1, related_event_id)
          bindString(2, room_id)
        }
    notifyQueries(-1941869126) {database.roomTimelineQueries.getTimelineEventRelationByRelationType +
        database.roomTimelineQueries.getTimelineEventRelation}
  }

  public override fun deleteTimelineEventRelationByRelationType(
    related_event_id: String,
    room_id: String,
    relation_type: String,
  ) {
    // Drops only the relations of one type; other types pointing at the same event stay.
    driver.execute(761782695,
        """
        |DELETE FROM sql_room_timeline_event_relation
        |WHERE related_event_id = ? AND room_id = ? AND relation_type = ?
        """.trimMargin(), 3) {
          bindString(1, related_event_id)
          bindString(2, room_id)
          bindString(3, relation_type)
        }
    notifyQueries(761782695) {database.roomTimelineQueries.getTimelineEventRelationByRelationType +
        database.roomTimelineQueries.getTimelineEventRelation}
  }

  public override fun deleteAllTimelineEventRelations() {
    // Empties the relation table; stored events stay untouched.
    driver.execute(1150484836, """DELETE FROM sql_room_timeline_event_relation""", 0)
    notifyQueries(1150484836) {database.roomTimelineQueries.getTimelineEventRelationByRelationType +
        database.roomTimelineQueries.getTimelineEventRelation}
  }

  /**
   * Keeps the bound ids, so every execute binds the same values at positions 1 and 2. That
   * includes re-runs after a notification.
   */
  private inner class GetTimelineEventQuery<out T : Any>(
    public val event_id: String,
    public val room_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getTimelineEvent, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(641204851,
        """
    |SELECT timeline_event FROM sql_room_timeline_event
    |WHERE event_id = ? AND room_id = ?
    """.trimMargin(), 2) {
      bindString(1, event_id)
      bindString(2, room_id)
    }

    public override fun toString(): String = "roomTimeline.sq:getTimelineEvent"
  }

  private inner class GetTimelineEventRelationQuery<out T : Any>(
    public val related_event_id: String,
    public val room_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getTimelineEventRelation, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1956789647,
        """
    |SELECT * FROM sql_room_timeline_event_relation
    |WHERE related_event_id = ? AND room_id = ?
    """.trimMargin(), 2) {
      bindString(1, related_event_id)
      bindString(2, room_id)
    }

    public override fun toString(): String = "roomTimeline.sq:getTimelineEventRelation"
  }

  /**
   * Same as GetTimelineEventRelationQuery plus relation_type bound at position 3.
   */
  private inner class GetTimelineEventRelationByRelationTypeQuery<out T : Any>(
    public val related_event_id: String,
    public val room_id: String,
    public val relation_type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getTimelineEventRelationByRelationType, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(474077372,
        """
    |SELECT * FROM sql_room_timeline_event_relation
    |WHERE related_event_id = ? AND room_id = ? AND relation_type = ?
    """.trimMargin(), 3) {
      bindString(1, related_event_id)
      bindString(2, room_id)
      bindString(3, relation_type)
    }

    public override fun toString(): String =
        "roomTimeline.sq:getTimelineEventRelationByRelationType"
  }
}
