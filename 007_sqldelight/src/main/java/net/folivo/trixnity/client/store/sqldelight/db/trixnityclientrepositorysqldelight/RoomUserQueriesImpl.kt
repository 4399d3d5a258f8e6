/*
 * Stores, reads and removes per-room user records, each held as one text column and found by room
 * and user. The two reads build inner Query objects that register in the getRoomUser and
 * getRoomUsers listener lists. Every write notifies both lists, whether it saves one user or
 * clears a room or the whole table, since any change can alter a single lookup and a room listing
 * alike.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.RoomUserQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_room_user

internal class RoomUserQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RoomUserQueries {
  internal val getRoomUser: MutableList<Query<*>> = copyOnWriteList()

  internal val getRoomUsers: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Returns only the room_user text for one user in one room; the !! throws if that column is
   * NULL.
   */
  public override fun getRoomUser(room_id: String, user_id: String): Query<String> = GetRoomUserQuery(room_id, user_id) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Reads all users of a room. SELECT * delivers columns by position, so the mapper's room_id,
   * user_id, room_user order holds only while the table keeps that column order.
   */
  public override fun <T : Any> getRoomUsers(room_id: String, mapper: (
    room_id: String,
    user_id: String,
    room_user: String
  ) -> T): Query<T> = GetRoomUsersQuery(room_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public override fun getRoomUsers(room_id: String): Query<Sql_room_user> = getRoomUsers(room_id) { room_id_, user_id, room_user ->
    Sql_room_user(
      room_id_,
      user_id,
      room_user
    )
  }

  public override fun saveRoomUser(
    room_id: String,
    user_id: String,
    room_user: String
  ) {
    // Positional insert: the arguments must match the table's column order, and a row with the
    // same key is replaced rather than rejected.
    driver.execute(1680092989, """
        |INSERT OR REPLACE INTO sql_room_user
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, room_id)
          bindString(2, user_id)
          bindString(3, room_user)
        }
    notifyQueries(1680092989) {
      database.roomUserQueries.getRoomUser + database.roomUserQueries.getRoomUsers
    }
  }

  public override fun deleteRoomUser(room_id: String, user_id: String) {
    driver.execute(-1789692181, """
        |DELETE FROM sql_room_user
        |WHERE room_id = ? AND user_id = ?
        """.trimMargin(), 2) {
          bindString(1, room_id)
          bindString(2, user_id)
        }
    notifyQueries(-1789692181) {
      database.roomUserQueries.getRoomUser + database.roomUserQueries.getRoomUsers
    }
  }

  public override fun deleteRoomUsers(room_id: String) {
    // Clears all users of one room in a single statement. Both lists are notified even when no row
    // was removed.
    driver.execute(354117352, """
        |DELETE FROM sql_room_user
        |WHERE room_id = ?
        """.trimMargin(), 1) {
          bindString(1, room_id)
        }
    notifyQueries(354117352) {
      database.roomUserQueries.getRoomUser + database.roomUserQueries.getRoomUsers
    }
  }

  public override fun deleteAllRoomUsers() {
    driver.execute(1133738609, """DELETE FROM sql_room_user""", 0)
    notifyQueries(1133738609) {
      database.roomUserQueries.getRoomUser + database.roomUserQueries.getRoomUsers
    }
  }

  private inner class GetRoomUserQuery<out T : Any>(
    public val room_id: String,
    public val user_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getRoomUser, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(581012002, """
    |SELECT room_user FROM sql_room_user
    |WHERE room_id = ? AND user_id = ?
    """.trimMargin(), 2) {
      bindString(1, room_id)
      bindString(2, user_id)
    }

    public override fun toString(): String = "roomUser.sq:getRoomUser"
  }

  private inner class GetRoomUsersQuery<out T : Any>(
    public val room_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getRoomUsers, mapper) {
    /**
     * Binds the room at position 1 on each run and returns zero or more rows.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(831502993, """
    |SELECT * FROM sql_room_user
    |WHERE room_id = ?
    """.trimMargin(), 1) {
      bindString(1, room_id)
    }

    public override fun toString(): String = "roomUser.sq:getRoomUsers"
  }
}
