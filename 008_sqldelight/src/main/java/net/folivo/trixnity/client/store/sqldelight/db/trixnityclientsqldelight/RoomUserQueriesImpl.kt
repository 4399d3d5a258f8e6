/*
 * Stores and reads a serialized member record for each user in a room. getRoomUser selects the
 * room_user column for one user and room. getRoomUsers selects every row of a room and maps all
 * three columns. Each of them registers in its own listener list. Every write, whether save,
 * single delete or whole-room delete, notifies both lists, because any row change can alter both a
 * single lookup and the per-room listing.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.RoomUserQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_room_user

internal class RoomUserQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), RoomUserQueries {
  internal val getRoomUser: MutableList<Query<*>> = copyOnWriteList()

  internal val getRoomUsers: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Both keys are re-bound on every execute, so a re-run after notification reads the current row.
   */
  private inner class GetRoomUserQuery<out T : Any>(
    public val user_id: String,
    public val room_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getRoomUser, mapper) {
    // Named arguments to executeQuery make the identifier, SQL text and parameter count explicit;
    // parameters must equal the number of placeholders.
    override fun execute(): SqlCursor = driver.executeQuery(
      identifier = 581012002,
      sql = """
      |SELECT room_user FROM sql_room_user
      |WHERE user_id = ? AND room_id = ?
      """.trimMargin(),
      parameters = 2
    ) {
      bindString(1, user_id)
      bindString(2, room_id)
    }

    override fun toString(): String = "roomUser.sq:getRoomUser"
  }

  private inner class GetRoomUsersQuery<out T : Any>(
    public val room_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getRoomUsers, mapper) {
    /**
     * SELECT * returns rows in whatever order the database chooses; no ORDER BY is applied.
     */
    override fun execute(): SqlCursor = driver.executeQuery(
      identifier = 831502993,
      sql = """
      |SELECT * FROM sql_room_user
      |WHERE room_id = ?
      """.trimMargin(),
      parameters = 1
    ) {
      bindString(1, room_id)
    }

    override fun toString(): String = "roomUser.sq:getRoomUsers"
  }

  override fun getRoomUser(user_id: String, room_id: String): Query<String> =
      GetRoomUserQuery(user_id, room_id) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Columns are mapped by position, so the table order must be user_id, room_id, room_user; any
   * NULL throws at the !!.
   */
  override fun <T : Any> getRoomUsers(room_id: String, mapper: (
    user_id: String,
    room_id: String,
    room_user: String
  ) -> T): Query<T> = GetRoomUsersQuery(room_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  /**
   * room_id_ carries an underscore so it does not shadow the method's own room_id parameter.
   */
  override fun getRoomUsers(room_id: String): Query<Sql_room_user> = getRoomUsers(room_id) {
      user_id, room_id_, room_user ->
    Sql_room_user(
      user_id,
      room_id_,
      room_user
    )
  }

  override fun saveRoomUser(
    user_id: String,
    room_id: String,
    room_user: String,
  ) {
    driver.execute(1680092989, """INSERT OR REPLACE INTO sql_room_user
        |VALUES (?, ?, ?)""".trimMargin(), 3) {
          bindString(1, user_id)
          bindString(2, room_id)
          bindString(3, room_user)
        }
    // Both lists are joined with +, so one notification re-runs single-user and per-room queries
    // alike.
    notifyQueries(1680092989, {
        database.roomUserQueries.getRoomUser + database.roomUserQueries.getRoomUsers
    })
  }

  override fun deleteRoomUser(user_id: String, room_id: String) {
    driver.execute(-1789692181, """
        |DELETE FROM sql_room_user
        |WHERE user_id = ? AND room_id = ?
        """.trimMargin(), 2) {
          bindString(1, user_id)
          bindString(2, room_id)
        }
    notifyQueries(-1789692181, {
        database.roomUserQueries.getRoomUser + database.roomUserQueries.getRoomUsers
    })
  }

  /**
   * Removes every user of the room at once; for example, a room with three stored users is left
   * with none, and both lists are notified once.
   */
  override fun deleteRoomUsers(room_id: String) {
    driver.execute(354117352, """
        |DELETE FROM sql_room_user
        |WHERE room_id = ?
        """.trimMargin(), 1) {
          bindString(1, room_id)
        }
    notifyQueries(354117352, {
        database.roomUserQueries.getRoomUser + database.roomUserQueries.getRoomUsers
    })
  }
}
