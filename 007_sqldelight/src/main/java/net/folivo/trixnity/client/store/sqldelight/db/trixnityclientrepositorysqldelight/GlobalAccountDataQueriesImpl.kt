/*
 * Stores and reads global account data rows in sql_global_account_data, where each row holds a
 * type, a key and an event string, through a SQLDelight driver. Reads return Query objects. Their
 * execute runs a parameterised SELECT, and their mapper turns each cursor row into the caller's
 * type, which defaults to Sql_global_account_data. Each write or delete runs its statement and
 * then notifies both query listener lists. Any live query on the table, by type or by type and
 * key, is then told its results may have changed.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.GlobalAccountDataQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_global_account_data

internal class GlobalAccountDataQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), GlobalAccountDataQueries {
  /**
   * Listener list for queries by type. Queries register here, and every write in this class
   * notifies it. copyOnWriteList lets listeners be added or removed while a notification iterates
   * over the list.
   */
  internal val getGlobalAccountData: MutableList<Query<*>> = copyOnWriteList()

  internal val getGlobalAccountDataByKey: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns by position 0 to 2 from SELECT *, so the table's column order must be type, key,
   * event. The !! means a NULL in any column throws when the row is mapped.
   */
  override fun <T : Any> getGlobalAccountData(type: String, mapper: (
    type: String,
    `key`: String,
    event: String
  ) -> T): Query<T> = GetGlobalAccountDataQuery(type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  override fun getGlobalAccountData(type: String): Query<Sql_global_account_data> =
      getGlobalAccountData(type) { type_, key, event ->
    Sql_global_account_data(
      type_,
      key,
      event
    )
  }

  override fun <T : Any> getGlobalAccountDataByKey(
    type: String,
    key: String,
    mapper: (
      type: String,
      `key`: String,
      event: String
    ) -> T
  ): Query<T> = GetGlobalAccountDataByKeyQuery(type, key) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  override fun getGlobalAccountDataByKey(type: String, key: String): Query<Sql_global_account_data>
      = getGlobalAccountDataByKey(type, key) { type_, key_, event ->
    Sql_global_account_data(
      type_,
      key_,
      event
    )
  }

  /**
   * Values bind by position into the table's column order. If the new row conflicts with a
   * uniqueness constraint, INSERT OR REPLACE removes the old row first. Saving the same
   * conflicting row twice therefore leaves one row holding the later event.
   */
  override fun saveGlobalAccountData(
    type: String,
    key: String,
    event: String
  ) {
    driver.execute(1002061179, """
        |INSERT OR REPLACE INTO sql_global_account_data
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, type)
          bindString(2, key)
          bindString(3, event)
        }
    // Both lists are notified even though only one row changed, because a query by type and a
    // query by type and key can both cover that row.
    notifyQueries(1002061179, {database.globalAccountDataQueries.getGlobalAccountData +
        database.globalAccountDataQueries.getGlobalAccountDataByKey})
  }

  /**
   * Removes every row with this type, whatever its key. An unknown type deletes nothing but still
   * notifies listeners.
   */
  override fun deleteGlobalAccountData(type: String) {
    driver.execute(-516832755, """
        |DELETE FROM sql_global_account_data
        |WHERE  type = ?
        """.trimMargin(), 1) {
          bindString(1, type)
        }
    notifyQueries(-516832755, {database.globalAccountDataQueries.getGlobalAccountData +
        database.globalAccountDataQueries.getGlobalAccountDataByKey})
  }

  override fun deleteAllGlobalAccountData() {
    driver.execute(104612698, """DELETE FROM sql_global_account_data""", 0)
    notifyQueries(104612698, {database.globalAccountDataQueries.getGlobalAccountData +
        database.globalAccountDataQueries.getGlobalAccountDataByKey})
  }

  override fun deleteGlobalAccountDataByKey(type: String, key: String) {
    driver.execute(1537258619, """
        |DELETE FROM sql_global_account_data
        |WHERE type = ? AND key = ?
        """.trimMargin(), 2) {
          bindString(1, type)
          bindString(2, key)
        }
    notifyQueries(1537258619, {database.globalAccountDataQueries.getGlobalAccountData +
        database.globalAccountDataQueries.getGlobalAccountDataByKey})
  }

  private inner class GetGlobalAccountDataQuery<out T : Any>(
    public val type: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getGlobalAccountData, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(855592186, """
        |SELECT * FROM sql_global_account_data
        |WHERE type = ?
        """.trimMargin(), 1) {
      bindString(1, type)
    }

    override fun toString(): String = "globalAccountData.sq:getGlobalAccountData"
  }

  private inner class GetGlobalAccountDataByKeyQuery<out T : Any>(
    public val type: String,
    public val key: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getGlobalAccountDataByKey, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(858125742, """
        |SELECT * FROM sql_global_account_data
        |WHERE type = ? AND key = ?
        """.trimMargin(), 2) {
      bindString(1, type)
      bindString(2, key)
    }

    override fun toString(): String = "globalAccountData.sq:getGlobalAccountDataByKey"
  }
}
