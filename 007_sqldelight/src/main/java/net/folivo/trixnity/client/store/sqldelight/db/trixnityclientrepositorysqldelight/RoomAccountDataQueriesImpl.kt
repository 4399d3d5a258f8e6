/*
 * Reads and writes per-room account data in sql_room_account_data, where each row is a room id, a
 * type, a key and an event string. Lookups by room and type, or by room, type and key, return
 * Query objects backed by private query classes that bind their arguments each time they execute.
 * Every save or delete runs one statement and then notifies both read lists. Any observer of this
 * table then re-runs whichever lookup it holds.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.RoomAccountDataQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_room_account_data

internal class RoomAccountDataQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RoomAccountDataQueries {
  /**
   * Listener list for lookups by room and type. Like getRoomAccountDataByKey, it is notified by
   * all four writes.
   */
  internal val getRoomAccountData: MutableList<Query<*>> = copyOnWriteList()

  internal val getRoomAccountDataByKey: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Maps columns 0 to 3 of SELECT * by position into room_id, type, key and event. A NULL in any
   * column makes !! throw.
   */
  override fun <T : Any> getRoomAccountData(
    room_id: String,
    type: String,
    mapper: (
      room_id: String,
      type: String,
      key: String,
      event: String,
    ) -> T
  ): Query<T> = GetRoomAccountDataQuery(room_id, type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  override fun getRoomAccountData(room_id: String, type: String): Query<Sql_room_account_data> =
      getRoomAccountData(room_id, type) { room_id_, type_, key, event ->
    Sql_room_account_data(
      room_id_,
      type_,
      key,
      event
    )
  }

  /**
   * Narrows the lookup to one key. It yields at most one row if the table keeps each room, type
   * and key combination unique.
   */
  override fun <T : Any> getRoomAccountDataByKey(
    room_id: String,
    type: String,
    key: String,
    mapper: (
      room_id: String,
      type: String,
      key: String,
      event: String,
    ) -> T
  ): Query<T> = GetRoomAccountDataByKeyQuery(room_id, type, key) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  override fun getRoomAccountDataByKey(
    room_id: String,
    type: String,
    key: String
  ): Query<Sql_room_account_data> = getRoomAccountDataByKey(room_id, type, key) {
      room_id_, type_, key_, event ->
    Sql_room_account_data(
      room_id_,
      type_,
      key_,
      event
    )
  }

  /**
   * Values bind in table column order. Under INSERT OR REPLACE, a row that conflicts on a unique
   * constraint is removed first, so re-saving a conflicting room, type and key leaves one row with
   * the new event.
   */
  override fun saveRoomAccountData(
    room_id: String,
    type: String,
    key: String,
    event: String
  ) {
    driver.execute(155622331, """
        |INSERT OR REPLACE INTO sql_room_account_data
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(1, room_id)
          bindString(2, type)
          bindString(3, key)
          bindString(4, event)
        }
    notifyQueries(155622331) { database.roomAccountDataQueries.getRoomAccountData +
        database.roomAccountDataQueries.getRoomAccountDataByKey }
  }

  /**
   * Deletes every key of this type in the room and leaves other rooms and types untouched.
   */
  override fun deleteRoomAccountData(room_id: String, type: String) {
    driver.execute(-1896296755, """
        |DELETE FROM sql_room_account_data
        |WHERE room_id = ? AND type = ?
        """.trimMargin(), 2) {
          bindString(1, room_id)
          bindString(2, type)
        }
    notifyQueries(-1896296755) { database.roomAccountDataQueries.getRoomAccountData +
        database.roomAccountDataQueries.getRoomAccountDataByKey }
  }

  /**
   * Removes the rows of all rooms at once.
   */
  override fun deleteAllRoomAccountData() {
    driver.execute(-1609752854, """DELETE FROM sql_room_account_data""", 0)
    notifyQueries(-1609752854) { database.roomAccountDataQueries.getRoomAccountData +
        database.roomAccountDataQueries.getRoomAccountDataByKey }
  }

  /**
   * The narrowest delete: room, type and key must all match. For example, the same type and key in
   * another room stays.
   */
  override fun deleteRoomAccountDataByKey(
    room_id: String,
    type: String,
    key: String
  ) {
    driver.execute(-201089093, """
        |DELETE FROM sql_room_account_data
        |WHERE room_id = ? AND type = ? AND key = ?
        """.trimMargin(), 3) {
          bindString(1, room_id)
          bindString(2, type)
          bindString(3, key)
        }
    notifyQueries(-201089093) { database.roomAccountDataQueries.getRoomAccountData +
        database.roomAccountDataQueries.getRoomAccountDataByKey }
  }

  private inner class GetRoomAccountDataQuery<out T : Any>(
    public val room_id: String,
    public val type: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getRoomAccountData, mapper) {
    /**
     * The SQL starts on its first line without a margin bar. trimMargin leaves such a line
     * unchanged and strips only the bar-prefixed lines, so the statement still reads as SELECT
     * followed by WHERE.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1962973558, """SELECT * FROM sql_room_account_data
    |WHERE room_id = ? AND type = ?""".trimMargin(), 2) {
      bindString(1, room_id)
      bindString(2, type)
    }

    override fun toString(): String = "roomAccountData.sq:getRoomAccountData"
  }

  private inner class GetRoomAccountDataByKeyQuery<out T : Any>(
    public val room_id: String,
    public val type: String,
    public val key: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getRoomAccountDataByKey, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(2047301150, """SELECT * FROM sql_room_account_data
    |WHERE room_id = ? AND type = ? AND key = ?""".trimMargin(), 3) {
      bindString(1, room_id)
      bindString(2, type)
      bindString(3, key)
    }

    override fun toString(): String = "roomAccountData.sq:getRoomAccountDataByKey"
  }
}
