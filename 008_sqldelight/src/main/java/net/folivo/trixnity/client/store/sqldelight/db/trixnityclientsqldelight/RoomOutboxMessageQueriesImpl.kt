/*
 * Keeps messages waiting to be sent, keyed by transaction_id, and reads them singly or all at
 * once. The single read uses an inner Query subclass. The full read uses the Query factory, which
 * takes the identifier, listener list, driver, file name, label and SQL. Both share one column
 * mapping, and both listener lists are notified after every save or delete, since any change can
 * alter either result.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight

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
  internal val getRoomOutboxMessage: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllRoomOutboxMessages: MutableList<Query<*>> = copyOnWriteList()

  /**
   * sent_at is read without !!, so a message that has not been sent yet maps to null, while the
   * other four columns must be non-NULL.
   */
  override fun <T : Any> getRoomOutboxMessage(transaction_id: String, mapper: (
    transaction_id: String,
    room_id: String,
    type: String,
    content: String,
    sent_at: Long?
  ) -> T): Query<T> = GetRoomOutboxMessageQuery(transaction_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)
    )
  }

  /**
   * The constructor reference works as a mapper because Sql_room_outbox_message takes the same
   * five parameters in the same order.
   */
  override fun getRoomOutboxMessage(transaction_id: String): Query<Sql_room_outbox_message> =
      getRoomOutboxMessage(transaction_id, ::Sql_room_outbox_message)

  /**
   * This query has no parameters, so it selects every row; its listener list is notified by the
   * same writes as the single lookup.
   */
  override fun <T : Any> getAllRoomOutboxMessages(mapper: (
    transaction_id: String,
    room_id: String,
    type: String,
    content: String,
    sent_at: Long?
  ) -> T): Query<T> = Query(1_379_918_246, getAllRoomOutboxMessages, driver,
  "roomOutboxMessage.sq", "getAllRoomOutboxMessages",
  "SELECT * FROM sql_room_outbox_message") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)
    )
  }

  override fun getAllRoomOutboxMessages(): Query<Sql_room_outbox_message> =
      getAllRoomOutboxMessages(::Sql_room_outbox_message)

  /**
   * bindLong accepts the nullable sent_at and binds SQL NULL for it, matching the nullable read in
   * the mappers.
   */
  override fun saveRoomOutboxMessage(sql_room_outbox_message: Sql_room_outbox_message): Unit {
    driver.execute(-1_222_667_813, """
    |INSERT OR REPLACE INTO sql_room_outbox_message
    |VALUES (?, ?, ?, ?, ?)
    """.trimMargin(), 5) {
      bindString(1, sql_room_outbox_message.transaction_id)
      bindString(2, sql_room_outbox_message.room_id)
      bindString(3, sql_room_outbox_message.type)
      bindString(4, sql_room_outbox_message.content)
      bindLong(5, sql_room_outbox_message.sent_at)
    }
    // The two lists are joined with + so that a single notification re-runs both the
    // per-transaction lookups and the full listing.
    notifyQueries(-1_222_667_813, {database.roomOutboxMessageQueries.getRoomOutboxMessage +
        database.roomOutboxMessageQueries.getAllRoomOutboxMessages})
  }

  override fun deleteRoomOutboxMessage(transaction_id: String): Unit {
    driver.execute(-1_724_827_347, """
    |DELETE FROM sql_room_outbox_message
    |WHERE transaction_id = ?
    """.trimMargin(), 1) {
      bindString(1, transaction_id)
    }
    notifyQueries(-1_724_827_347, {database.roomOutboxMessageQueries.getRoomOutboxMessage +
        database.roomOutboxMessageQueries.getAllRoomOutboxMessages})
  }

  private inner class GetRoomOutboxMessageQuery<out T : Any>(
    val transaction_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getRoomOutboxMessage, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(504_556_848, """
    |SELECT * FROM sql_room_outbox_message
    |WHERE transaction_id = ?
    """.trimMargin(), 1) {
      bindString(1, transaction_id)
    }

    override fun toString(): String = "roomOutboxMessage.sq:getRoomOutboxMessage"
  }
}
