/*
 * Stores and reads room state rows through a SqlDriver, keyed by room id, type and state key, with
 * each row holding an event string. Reads return Query objects that run their SELECT only when
 * executed. Each query registers in one of two listener lists. Every write runs its statement and
 * then notifies both lists, so observers of either read re-query after any change.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.RoomStateQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_room_state

internal class RoomStateQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), RoomStateQueries {
  /**
   * Holds the getRoomState queries that currently have listeners. A copy-on-write list lets writes
   * iterate it while listeners are added or removed.
   */
  internal val getRoomState: MutableList<Query<*>> = copyOnWriteList()

  internal val getRoomStateByStateKey: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Maps columns by position 0 to 3, so it relies on SELECT * returning room_id, type, state_key
   * and event in that order. The !! throws if any column comes back null.
   */
  public override fun <T : Any> getRoomState(
    room_id: String,
    type: String,
    mapper: (
      room_id: String,
      type: String,
      state_key: String,
      event: String
    ) -> T
  ): Query<T> = GetRoomStateQuery(room_id, type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  public override fun getRoomState(room_id: String, type: String): Query<Sql_room_state> =
      getRoomState(room_id, type) { room_id_, type_, state_key, event ->
    Sql_room_state(
      room_id_,
      type_,
      state_key,
      event
    )
  }

  /**
   * Selects only the event column, so the mapper reads index 0.
   */
  public override fun getRoomStateByStateKey(
    room_id: String,
    type: String,
    state_key: String
  ): Query<String> = GetRoomStateByStateKeyQuery(room_id, type, state_key) { cursor ->
    cursor.getString(0)!!
  }

  public override fun saveRoomState(
    room_id: String,
    type: String,
    state_key: String,
    event: String
  ) {
    // The VALUES list has no column names, so the four bindings fill the table's columns in
    // declaration order. OR REPLACE overwrites a row that conflicts on a unique key instead of
    // failing.
    driver.execute(439_333_563, """INSERT OR REPLACE INTO sql_room_state
    |VALUES (?, ?, ?, ?)""".trimMargin(), 4) {
      bindString(1, room_id)
      bindString(2, type)
      bindString(3, state_key)
      bindString(4, event)
    }
    // Both lists are notified because a saved row can change the results of either read. The
    // number matches the statement identifier passed to execute.
    notifyQueries(439_333_563, {database.roomStateQueries.getRoomState + database.roomStateQueries.getRoomStateByStateKey})
  }

  /**
   * Deletes every state key for the given room and type.
   */
  public override fun deleteRoomState(room_id: String, type: String) {
    driver.execute(998_635_981, """DELETE FROM sql_room_state
    |WHERE room_id = ? AND type = ?""".trimMargin(), 2) {
      bindString(1, room_id)
      bindString(2, type)
    }
    notifyQueries(998_635_981, {database.roomStateQueries.getRoomState + database.roomStateQueries.getRoomStateByStateKey})
  }

  public override fun deleteAllRoomStates() {
    // There are no placeholders, so the parameter count is 0 and no binder is passed.
    driver.execute(-1_266_205_419, """DELETE FROM sql_room_state""", 0)
    notifyQueries(-1_266_205_419, {database.roomStateQueries.getRoomState + database.roomStateQueries.getRoomStateByStateKey})
  }

  public override fun deleteRoomStateByStateKey(
    room_id: String,
    type: String,
    state_key: String
  ) {
    driver.execute(1_744_416_562, """DELETE FROM sql_room_state
    |WHERE room_id = ? AND type = ? AND state_key = ?""".trimMargin(), 3) {
      bindString(1, room_id)
      bindString(2, type)
      bindString(3, state_key)
    }
    notifyQueries(1_744_416_562, {database.roomStateQueries.getRoomState + database.roomStateQueries.getRoomStateByStateKey})
  }

  private inner class GetRoomStateQuery<out T : Any>(
    public val room_id: String,
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getRoomState, mapper) {
    /**
     * Runs on each execute, so after a notification a re-run sees the latest rows.
     */
    public override fun execute(): SqlCursor =
        driver.executeQuery(-2_083_106_242, """SELECT * FROM sql_room_state
        |WHERE room_id = ? AND type = ?""".trimMargin(), 2) {
      bindString(1, room_id)
      bindString(2, type)
    }

    /**
     * Names the query source in log and debug output.
     */
    public override fun toString(): String = "roomState.sq:getRoomState"
  }

  private inner class GetRoomStateByStateKeyQuery<out T : Any>(
    public val room_id: String,
    public val type: String,
    public val state_key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getRoomStateByStateKey, mapper) {
    public override fun execute(): SqlCursor =
        driver.executeQuery(-491_852_189, """SELECT event FROM sql_room_state
        |WHERE room_id = ? AND type = ? AND state_key = ?""".trimMargin(), 3) {
      bindString(1, room_id)
      bindString(2, type)
      bindString(3, state_key)
    }

    public override fun toString(): String = "roomState.sq:getRoomStateByStateKey"
  }
}
