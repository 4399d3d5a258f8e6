/*
 * Stores and reads rooms through a SQLDelight driver, where each row is a room_id plus a room
 * string. Reads pass each row's two columns to a caller-supplied mapper, or build Sql_room when no
 * mapper is given. Query objects are tracked in two listener lists, one for getAllRooms and one
 * for getRoom. Every write runs raw SQL and then notifies both lists.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import net.folivo.trixnity.client.store.sqldelight.RoomQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_room

internal class RoomQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RoomQueries {
  /**
   * Listener list for getAllRooms queries; saveRoom, deleteRoom and deleteAllRooms all notify it.
   */
  internal val getAllRooms: MutableList<Query<*>> = copyOnWriteList()

  internal val getRoom: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column 0 is room_id and column 1 is room; the !! turns a null column into an exception.
   */
  public override fun <T : Any> getAllRooms(mapper: (room_id: String, room: String) -> T): Query<T>
      = Query(-1670113410, getAllRooms, driver, "room.sq", "getAllRooms", "SELECT * FROM sql_room")
      { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  public override fun getAllRooms(): Query<Sql_room> = getAllRooms { room_id, room ->
    Sql_room(
      room_id,
      room
    )
  }

  public override fun <T : Any> getRoom(room_id: String, mapper: (room_id: String, room: String) -> T):
      Query<T> = GetRoomQuery(room_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  public override fun getRoom(room_id: String): Query<Sql_room> = getRoom(room_id) { room_id_, room
      ->
    Sql_room(
      room_id_,
      room
    )
  }

  public override fun saveRoom(room_id: String, room: String) {
    // INSERT OR REPLACE means saving an existing room_id overwrites that row instead of failing on
    // the duplicate.
    driver.execute(-1327777433, """
        |INSERT OR REPLACE INTO sql_room
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(1, room_id)
          bindString(2, room)
        }
    // Both lists are notified because one write can change the full list as well as any
    // single-room result.
    notifyQueries(-1327777433, {database.roomQueries.getAllRooms + database.roomQueries.getRoom})
  }

  public override fun deleteRoom(room_id: String) {
    driver.execute(339089109, """
        |DELETE FROM sql_room
        |WHERE room_id = ?
        """.trimMargin(), 1) {
          bindString(1, room_id)
        }
    notifyQueries(339089109, {database.roomQueries.getAllRooms + database.roomQueries.getRoom})
  }

  public override fun deleteAllRooms() {
    driver.execute(-1075374383, """DELETE FROM sql_room""", 0)
    notifyQueries(-1075374383, {database.roomQueries.getAllRooms + database.roomQueries.getRoom})
  }

  /**
   * Keeps room_id so every execute binds it again; the query is registered on the getRoom listener
   * list.
   */
  private inner class GetRoomQuery<out T : Any>(
    public val room_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getRoom, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1888515586, """
        |SELECT * FROM sql_room
        |WHERE room_id = ?
        """.trimMargin(), 1) {
          bindString(1, room_id)
        }

    public override fun toString(): String = "room.sq:getRoom"
  }
}
