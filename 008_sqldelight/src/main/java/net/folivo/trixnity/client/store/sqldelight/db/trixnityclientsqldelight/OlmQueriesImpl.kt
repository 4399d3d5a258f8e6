/*
 * Persists and reads serialized Olm accounts, Olm sessions, inbound and outbound Megolm sessions,
 * and a per-message index of inbound sessions through a SqlDriver. Each read returns a Query built
 * from a private inner subclass. That subclass runs a parameterized SELECT on execute and maps the
 * cursor columns through a mapper. Each query is registered in one of the listener lists declared
 * first in the class. Each write runs INSERT OR REPLACE or DELETE and then passes the matching
 * list, reached through database.olmQueries, to notifyQueries, so live queries of that table
 * re-run. A write notifies only the list of the table it touched.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import net.folivo.trixnity.client.store.sqldelight.GetOlmAccount
import net.folivo.trixnity.client.store.sqldelight.OlmQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_inbound_megolm_session_index

internal class OlmQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), OlmQueries {
  /**
   * Listeners for account reads: GetOlmAccountQuery hands this list to Query, and saveOlmAccount
   * and deleteOlmAccount pass it to notifyQueries; a copy-on-write list lets listeners be added or
   * removed while a notification iterates it.
   */
  internal val getOlmAccount: MutableList<Query<*>> = copyOnWriteList()

  internal val getOlmSessions: MutableList<Query<*>> = copyOnWriteList()

  internal val getInboundMegolmSession: MutableList<Query<*>> = copyOnWriteList()

  internal val getInboundMegolmSessionIndex: MutableList<Query<*>> = copyOnWriteList()

  internal val getOutboundMegolmSession: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The column is read without !!, so the mapper receives null when pickled_account is NULL,
   * unlike the other single-column reads here.
   */
  override fun <T : Any> getOlmAccount(id: Long, mapper: (pickled_account: String?) -> T):
      Query<T> = GetOlmAccountQuery(id) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  override fun getOlmAccount(id: Long): Query<GetOlmAccount> = getOlmAccount(id) { pickled_account
    ->
    GetOlmAccount(
      pickled_account
    )
  }

  /**
   * The !! turns a NULL olm_sessions value into a NullPointerException when the row is mapped.
   */
  override fun getOlmSessions(sender_key: String): Query<String> = GetOlmSessionsQuery(sender_key)
      { cursor ->
    cursor.getString(0)!!
  }

  override fun getInboundMegolmSession(
    sender_key: String,
    session_id: String,
    room_id: String
  ): Query<String> = GetInboundMegolmSessionQuery(sender_key, session_id, room_id) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * SELECT * is mapped by position 0 to 5, so this relies on the table's column order matching the
   * mapper's parameter order; any NULL in these columns throws at the !!.
   */
  override fun <T : Any> getInboundMegolmSessionIndex(
    sender_key: String,
    session_id: String,
    room_id: String,
    message_index: Long,
    mapper: (
      sender_key: String,
      session_id: String,
      room_id: String,
      message_index: Long,
      event_id: String,
      origin_timestamp: Long
    ) -> T
  ): Query<T> = GetInboundMegolmSessionIndexQuery(sender_key, session_id, room_id, message_index) {
      cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * The lambda parameters carry a trailing underscore so they do not shadow the method's own
   * parameters of the same name.
   */
  override fun getInboundMegolmSessionIndex(
    sender_key: String,
    session_id: String,
    room_id: String,
    message_index: Long
  ): Query<Sql_inbound_megolm_session_index> = getInboundMegolmSessionIndex(sender_key, session_id,
      room_id, message_index) { sender_key_, session_id_, room_id_, message_index_, event_id,
      origin_timestamp ->
    Sql_inbound_megolm_session_index(
      sender_key_,
      session_id_,
      room_id_,
      message_index_,
      event_id,
      origin_timestamp
    )
  }

  override fun getOutboundMegolmSession(room_id: String): Query<String> =
      GetOutboundMegolmSessionQuery(room_id) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * VALUES lists no column names, so the table must have exactly two columns in this order; if id
   * is the table's key, a second save with id 1 replaces the first row instead of adding one.
   */
  override fun saveOlmAccount(id: Long?, pickled_account: String?) {
    // The number is the statement identifier the driver can use to cache the prepared statement;
    // the same number goes to notifyQueries below.
    driver.execute(-862973198,
        """INSERT OR REPLACE INTO sql_olm_account
    |VALUES (?, ?)""".trimMargin(), 2) {
          bindLong(1, id)
          bindString(2, pickled_account)
        }
    // Runs only after execute returns, so re-run listeners see the new row; TransacterImpl holds
    // the notification back while a transaction is open.
    notifyQueries(-862973198) { database.olmQueries.getOlmAccount }
  }

  /**
   * Deleting an id with no row changes nothing, but listeners are still notified and re-run.
   */
  override fun deleteOlmAccount(id: Long) {
    driver.execute(-1977686112,
        """DELETE FROM sql_olm_account
    |WHERE id = ?""".trimMargin(), 1) {
          bindLong(1, id)
        }
    notifyQueries(-1977686112) { database.olmQueries.getOlmAccount }
  }

  override fun saveOlmSessions(sender_key: String, olm_sessions: String) {
    driver.execute(-1735106440,
        """INSERT OR REPLACE INTO sql_olm_sessions
    |VALUES (?, ?)""".trimMargin(), 2) {
          bindString(1, sender_key)
          bindString(2, olm_sessions)
        }
    notifyQueries(-1735106440) { database.olmQueries.getOlmSessions }
  }

  override fun deleteOlmSessions(sender_key: String) {
    driver.execute(-1931468406,
        """DELETE FROM sql_olm_sessions
    |WHERE sender_key = ?""".trimMargin(), 1) {
          bindString(1, sender_key)
        }
    notifyQueries(-1931468406) { database.olmQueries.getOlmSessions }
  }

  /**
   * The session is addressed by the triple sender_key, session_id, room_id; the same triple is
   * required by deleteInboundMegolmSession and GetInboundMegolmSessionQuery.
   */
  override fun saveInboundMegolmSession(
    sender_key: String,
    session_id: String,
    room_id: String,
    pickled_session: String
  ) {
    driver.execute(-552590031,
        """INSERT OR REPLACE INTO sql_inbound_megolm_session
    |VALUES (?, ?, ?, ?)""".trimMargin(), 4) {
          bindString(1, sender_key)
          bindString(2, session_id)
          bindString(3, room_id)
          bindString(4, pickled_session)
        }
    notifyQueries(-552590031) { database.olmQueries.getInboundMegolmSession }
  }

  override fun deleteInboundMegolmSession(sender_key: String, session_id: String, room_id: String) {
    driver.execute(446134367,
        """DELETE FROM sql_inbound_megolm_session
    |WHERE sender_key = ? AND session_id = ? AND room_id = ?""".trimMargin(), 3) {
          bindString(1, sender_key)
          bindString(2, session_id)
          bindString(3, room_id)
        }
    notifyQueries(446134367) { database.olmQueries.getInboundMegolmSession }
  }

  override fun saveInboundMegolmSessionIndex(
    sender_key: String,
    session_id: String,
    room_id: String,
    message_index: Long,
    event_id: String,
    origin_timestamp: Long
  ) {
    // The six values are bound in the same positional order that getInboundMegolmSessionIndex
    // reads back, so reordering either side breaks the mapping.
    driver.execute(-2045466079,
        """INSERT OR REPLACE INTO sql_inbound_megolm_session_index
    |VALUES (?, ?, ?, ?, ?, ?)""".trimMargin(), 6) {
          bindString(1, sender_key)
          bindString(2, session_id)
          bindString(3, room_id)
          bindLong(4, message_index)
          bindString(5, event_id)
          bindLong(6, origin_timestamp)
        }
    notifyQueries(-2045466079) { database.olmQueries.getInboundMegolmSessionIndex }
  }

  override fun deleteInboundMegolmSessionIndex(
    sender_key: String,
    session_id: String,
    room_id: String,
    message_index: Long
  ) {
    // Only the row matching all four key values is removed; other message indexes of the same
    // session stay.
    driver.execute(1470636979,
        """DELETE FROM sql_inbound_megolm_session_index
    |WHERE sender_key = ? AND session_id = ? AND room_id = ? AND message_index = ?""".trimMargin(),
        4) {
          bindString(1, sender_key)
          bindString(2, session_id)
          bindString(3, room_id)
          bindLong(4, message_index)
        }
    notifyQueries(1470636979) { database.olmQueries.getInboundMegolmSessionIndex }
  }

  override fun saveOutboundMegolmSession(room_id: String, outbound_megolm_session: String) {
    driver.execute(631245840,
        """INSERT OR REPLACE INTO sql_outbound_megolm_session
    |VALUES (?, ?)""".trimMargin(), 2) {
          bindString(1, room_id)
          bindString(2, outbound_megolm_session)
        }
    notifyQueries(631245840) { database.olmQueries.getOutboundMegolmSession }
  }

  override fun deleteOutboundMegolmSession(room_id: String) {
    driver.execute(1526931106,
        """DELETE FROM sql_outbound_megolm_session
    |WHERE room_id = ?""".trimMargin(), 1) {
          bindString(1, room_id)
        }
    notifyQueries(1526931106) { database.olmQueries.getOutboundMegolmSession }
  }

  /**
   * The class is inner so it can reach driver and the getOlmAccount list; id is kept and re-bound
   * on every execute, so a re-run after notification reads the current row.
   */
  private inner class GetOlmAccountQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getOlmAccount, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-760762597,
        """SELECT pickled_account FROM sql_olm_account
    |WHERE id = ?""".trimMargin(), 1) {
          bindLong(1, id)
        }

    /**
     * This is the label a Query reports, in the form file name, colon, query name.
     */
    override fun toString(): String = "olm.sq:getOlmAccount"
  }

  private inner class GetOlmSessionsQuery<out T : Any>(
    public val sender_key: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getOlmSessions, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1433422191,
        """SELECT olm_sessions FROM sql_olm_sessions
    |WHERE sender_key = ?""".trimMargin(), 1) {
          bindString(1, sender_key)
        }

    override fun toString(): String = "olm.sq:getOlmSessions"
  }

  private inner class GetInboundMegolmSessionQuery<out T : Any>(
    public val sender_key: String,
    public val session_id: String,
    public val room_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getInboundMegolmSession, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1443536358,
        """SELECT pickled_session FROM sql_inbound_megolm_session
    |WHERE sender_key = ? AND session_id = ? AND room_id = ?""".trimMargin(), 3) {
          bindString(1, sender_key)
          bindString(2, session_id)
          bindString(3, room_id)
        }

    override fun toString(): String = "olm.sq:getInboundMegolmSession"
  }

  private inner class GetInboundMegolmSessionIndexQuery<out T : Any>(
    public val sender_key: String,
    public val session_id: String,
    public val room_id: String,
    public val message_index: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getInboundMegolmSessionIndex, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1297213736,
        """SELECT * FROM sql_inbound_megolm_session_index
    |WHERE sender_key = ? AND session_id = ? AND room_id = ? AND message_index = ?""".trimMargin(),
        4) {
          bindString(1, sender_key)
          bindString(2, session_id)
          bindString(3, room_id)
          bindLong(4, message_index)
        }

    override fun toString(): String = "olm.sq:getInboundMegolmSessionIndex"
  }

  private inner class GetOutboundMegolmSessionQuery<out T : Any>(
    public val room_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getOutboundMegolmSession, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1218286521,
        """SELECT outbound_megolm_session FROM sql_outbound_megolm_session
    |WHERE room_id = ?""".trimMargin(), 1) {
          bindString(1, room_id)
        }

    override fun toString(): String = "olm.sq:getOutboundMegolmSession"
  }
}
