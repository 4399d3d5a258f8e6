/*
 * Stores and reads one serialized account-data event per room and type through a SqlDriver.
 * getRoomAccountData builds a GetRoomAccountDataQuery that selects the row matching both keys and
 * maps its three columns. Save and delete change that row and then notify the getRoomAccountData
 * listener list, so live reads re-run.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import net.folivo.trixnity.client.store.sqldelight.RoomAccountDataQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_room_account_data

internal class RoomAccountDataQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), RoomAccountDataQueries {
  internal val getRoomAccountData: MutableList<Query<*>> = copyOnWriteList()


  /**
   * Columns are mapped by position from SELECT *, so the table order must be room_id, type, event;
   * a NULL in any of them throws at the !!.
   */
  public override fun <T : Any> getRoomAccountData(
    room_id: String,
    type: String,
    mapper: (
      room_id: String,
      type: String,
      event: String,
    ) -> T,
  ): Query<T> = GetRoomAccountDataQuery(room_id, type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public override fun getRoomAccountData(room_id: String, type: String): Query<Sql_room_account_data> = getRoomAccountData(room_id, type) { room_id_, type_, event ->
    Sql_room_account_data(
      room_id_,
      type_,
      event
    )
  }

  public override fun saveRoomAccountData(
    room_id: String,
    type: String,
    event: String,
  ) {
    // With no column names, the three bound values must match the table's column order.
    driver.execute(155622331, """
        |INSERT OR REPLACE INTO sql_room_account_data
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, room_id)
          bindString(2, type)
          bindString(3, event)
    }
    // Notification follows the write, so listeners re-running the SELECT see the new event.
    notifyQueries(155622331, {database.roomAccountDataQueries.getRoomAccountData})
  }

  public override fun deleteRoomAccountData(room_id: String, type: String) {
    driver.execute(-1896296755, """
        |DELETE FROM sql_room_account_data
        |WHERE room_id = ? AND type = ?
        """.trimMargin(), 2) {
          bindString(1, room_id)
          bindString(2, type)
    }
    notifyQueries(-1896296755, {database.roomAccountDataQueries.getRoomAccountData})
  }

  /**
   * The room_id and type pair is re-bound on every execute, so each re-run after a notification
   * looks up the same row.
   */
  private inner class GetRoomAccountDataQuery<out T : Any>(
    public val room_id: String,
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getRoomAccountData, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1962973558, """
    |SELECT * FROM sql_room_account_data
    |WHERE room_id = ? AND type = ?
    """.trimMargin(), 2) {
      bindString(1, room_id)
      bindString(2, type)
    }

    public override fun toString(): String = "roomAccountData.sq:getRoomAccountData"
  }
}
