/*
 * Saves, reads and deletes global account data events in sql_global_account_data, one text event
 * per type. The read builds a GetGlobalAccountDataQuery that joins the getGlobalAccountData
 * listener list. Both writes notify that list through the database object, using the same key they
 * gave the driver, so observers re-run their SELECT after each change.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.GlobalAccountDataQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_global_account_data

internal class GlobalAccountDataQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), GlobalAccountDataQueries {
  // Live queries to be notified when sql_global_account_data changes
  internal val getGlobalAccountData: MutableList<Query<*>> = copyOnWriteList()

  /**
   * type is the table's primary key, so the query yields at most one row. The mapper receives
   * columns 0 and 1 of SELECT *, type then event, and the !! throws if either is NULL.
   */
  public override fun <T : Any> getGlobalAccountData(type: String, mapper: (
    type: String,
    event: String,
  ) -> T): Query<T> = GetGlobalAccountDataQuery(type) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  public override fun getGlobalAccountData(type: String): Query<Sql_global_account_data> =
      getGlobalAccountData(type) { type_, event ->
    Sql_global_account_data(
      type_,
      event
    )
  }

  public override fun saveGlobalAccountData(type: String, event: String) {
    // INSERT OR REPLACE: saving a type that already exists overwrites its event instead of raising
    // a key conflict.
    driver.execute(1002061179, """
        |INSERT OR REPLACE INTO sql_global_account_data
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(1, type)
          bindString(2, event)
        }
    notifyQueries(1002061179) { database.globalAccountDataQueries.getGlobalAccountData }
  }

  public override fun deleteGlobalAccountData(type: String) {
    driver.execute(-516832755, """
        |DELETE FROM sql_global_account_data
        |WHERE  type = ?
        """.trimMargin(), 1) {
          bindString(1, type)
        }
    // Notifies even when no row had that type.
    notifyQueries(-516832755) { database.globalAccountDataQueries.getGlobalAccountData }
  }

  private inner class GetGlobalAccountDataQuery<out T : Any>(
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getGlobalAccountData, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(855592186, """
        |SELECT * FROM sql_global_account_data
        |WHERE type = ?
        """.trimMargin(), 1) {
          bindString(1, type)
        }

    public override fun toString(): String = "globalAccountData.sq:getGlobalAccountData"
  }
}
