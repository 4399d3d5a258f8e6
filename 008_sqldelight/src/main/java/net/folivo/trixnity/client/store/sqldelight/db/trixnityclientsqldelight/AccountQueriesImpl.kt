/*
 * Runs the account table's SQL through a SqlDriver. getAccount returns a query object that reads
 * cursor columns 0–6 into a mapper. saveAccount and deleteAccount write rows and then notify every
 * query registered in the getAccount list. Each statement's integer identifier is reused in its
 * notifyQueries call.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.AccountQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_account

@Suppress("NAME_SHADOWING")
internal class AccountQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), AccountQueries {
  /**
   * Live getAccount queries register here for change notification; the copy-on-write list allows
   * iteration while entries are added or removed.
   */
  internal val getAccount: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column 0 is the non-null id, hence !!; columns 1–6 are nullable strings in table order.
   */
  override fun <T : Any> getAccount(id: Long, mapper: (
    id: Long,
    base_url: String?,
    user_id: String?,
    device_id: String?,
    access_token: String?,
    sync_batch_token: String?,
    filter_id: String?
  ) -> T): Query<T> = GetAccountQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6)
    )
  }

  override fun getAccount(id: Long): Query<Sql_account> = getAccount(id) { id_, base_url,
      user_id, device_id, access_token, sync_batch_token, filter_id ->
    Sql_account(
      id_,
      base_url,
      user_id,
      device_id,
      access_token,
      sync_batch_token,
      filter_id
    )
  }

  override fun saveAccount(sql_account: Sql_account) {
    // The VALUES list has no column names, so binding positions 1–7 must match the table's column
    // order; a conflicting row is replaced rather than rejected.
    driver.execute(-926491493, """
        |INSERT OR REPLACE INTO sql_account
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
          bindLong(1, sql_account.id)
          bindString(2, sql_account.base_url)
          bindString(3, sql_account.user_id)
          bindString(4, sql_account.device_id)
          bindString(5, sql_account.access_token)
          bindString(6, sql_account.sync_batch_token)
          bindString(7, sql_account.filter_id)
        }
    notifyQueries(-926491493) { database.accountQueries.getAccount }
  }

  /**
   * Deleting an id with no row changes nothing, but listeners are still notified.
   */
  override fun deleteAccount(id: Long) {
    driver.execute(1141221869, """
    |DELETE FROM sql_account
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }
    notifyQueries(1141221869) { database.accountQueries.getAccount }
  }

  /**
   * Passing getAccount to Query registers this query in that list; execute re-binds id on each
   * run.
   */
  private inner class GetAccountQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAccount, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1678667284, """
    |SELECT * FROM sql_account
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }

    override fun toString(): String = "account.sq:getAccount"
  }
}
