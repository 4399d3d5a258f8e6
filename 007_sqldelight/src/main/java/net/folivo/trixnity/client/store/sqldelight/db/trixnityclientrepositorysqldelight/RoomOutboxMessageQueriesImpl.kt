/*
 * Holds messages waiting to be sent, keyed by transaction id, in sql_room_outbox_message, with a
 * value and a content type per row. Reads come as Query objects: one for a single transaction id
 * through a private query class, and one for all rows through the Query factory. Save and delete
 * statements run on the driver and then notify both read lists. An observer of one message or of
 * the whole outbox then re-runs.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import net.folivo.trixnity.client.store.sqldelight.RoomOutboxMessageQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_room_outbox_message

internal class RoomOutboxMessageQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), RoomOutboxMessageQueries {
  /**
   * Notified by every write here, together with getAllRoomOutboxMessages, because each write can
   * change both results.
   */
  internal val getRoomOutboxMessage: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllRoomOutboxMessages: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position from SELECT *, so the table must order them as transaction_id,
   * value_, content_type. A NULL in any column throws at !!.
   */
  public override fun <T : Any> getRoomOutboxMessage(transaction_id: String, mapper:
      (transaction_id: String, value_: String, content_type: String) -> T): Query<T> =
      GetRoomOutboxMessageQuery(transaction_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public override fun getRoomOutboxMessage(transaction_id: String): Query<Sql_room_outbox_message>
      = getRoomOutboxMessage(transaction_id) { transaction_id_, value_, content_type ->
    Sql_room_outbox_message(
      transaction_id_,
      value_,
      content_type
    )
  }

  /**
   * Has no filter and no parameters, so it returns every queued message. The SQL has no ORDER BY,
   * so rows come in whatever order SQLite yields.
   */
  public override fun <T : Any> getAllRoomOutboxMessages(mapper: (
      transaction_id: String,
      value_: String,
      content_type: String,
  ) -> T): Query<T> = Query(1379918246, getAllRoomOutboxMessages, driver, "roomOutboxMessage.sq",
      "getAllRoomOutboxMessages", "SELECT * FROM sql_room_outbox_message") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public override fun getAllRoomOutboxMessages():
      Query<Sql_room_outbox_message> = getAllRoomOutboxMessages { transaction_id, value_,
      content_type ->
    Sql_room_outbox_message(
      transaction_id,
      value_,
      content_type
    )
  }

  /**
   * Takes a whole Sql_room_outbox_message and binds its three fields in column order. An existing
   * row that conflicts on a unique constraint is replaced.
   */
  public override fun saveRoomOutboxMessage(sql_room_outbox_message: Sql_room_outbox_message): Unit
      {
    driver.execute(-1222667813, """
    |INSERT OR REPLACE INTO sql_room_outbox_message
    |VALUES (?, ?, ?)
    """.trimMargin(), 3) {
      bindString(1, sql_room_outbox_message.transaction_id)
      bindString(2, sql_room_outbox_message.value_)
      bindString(3, sql_room_outbox_message.content_type)
    }
    notifyQueries(-1222667813) { database.roomOutboxMessageQueries.getRoomOutboxMessage +
        database.roomOutboxMessageQueries.getAllRoomOutboxMessages }
  }

  /**
   * Deleting an unknown transaction id changes nothing but still notifies listeners.
   */
  public override fun deleteRoomOutboxMessage(transaction_id: String): Unit {
    driver.execute(-1724827347, """
        |DELETE FROM sql_room_outbox_message
        |WHERE transaction_id = ?
        """.trimMargin(), 1) {
          bindString(1, transaction_id)
        }
        notifyQueries(-1724827347) { database.roomOutboxMessageQueries.getRoomOutboxMessage +
            database.roomOutboxMessageQueries.getAllRoomOutboxMessages }
      }

  /**
   * Empties the outbox and notifies both lists, so getAllRoomOutboxMessages observers then get an
   * empty list.
   */
  public override fun deleteAllRoomOutboxMessages(): Unit {
    driver.execute(1026418467, """DELETE FROM sql_room_outbox_message""", 0)
    notifyQueries(1026418467) { database.roomOutboxMessageQueries.getRoomOutboxMessage +
        database.roomOutboxMessageQueries.getAllRoomOutboxMessages }
  }

  private inner class GetRoomOutboxMessageQuery<out T : Any>(public val transaction_id: String,
      mapper: (SqlCursor) -> T) : Query<T>(getRoomOutboxMessage, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(504556848, """
    |SELECT * FROM sql_room_outbox_message
    |WHERE transaction_id = ?
    """.trimMargin(), 1) {
      bindString(1, transaction_id)
    }

    public override fun toString(): String = "roomOutboxMessage.sq:getRoomOutboxMessage"
  }
}
