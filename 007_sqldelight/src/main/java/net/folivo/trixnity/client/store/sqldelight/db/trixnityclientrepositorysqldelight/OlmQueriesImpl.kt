/*
 * Persists encryption session state in five tables: the olm account, olm sessions per sender key,
 * inbound megolm sessions, their per-message index records, and outbound megolm sessions per room.
 * Each table has a read query, a save using INSERT OR REPLACE, a delete by its key columns and a
 * delete of all rows. Each read is a Query registered in its own listener list. Each write runs
 * its SQL through the shared driver and then calls notifyQueries with the lists of the reads on
 * that table, so observers re-run. Booleans are stored as integers 0 or 1 and mapped back on read.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.GetOlmAccount
import net.folivo.trixnity.client.store.sqldelight.OlmQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_inbound_megolm_session
import net.folivo.trixnity.client.store.sqldelight.Sql_inbound_megolm_session_index

internal class OlmQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), OlmQueries {
  /**
   * One listener list per read query. A write notifies only the lists of reads on the table it
   * changed; for example, saveOutboundMegolmSession touches only getOutboundMegolmSession.
   */
  internal val getOlmAccount: MutableList<Query<*>> = copyOnWriteList()

  internal val getOlmSessions: MutableList<Query<*>> = copyOnWriteList()

  internal val getInboundMegolmSession: MutableList<Query<*>> = copyOnWriteList()

  internal val getNotBackedUpInboundMegolmSessions: MutableList<Query<*>> = copyOnWriteList()

  internal val getInboundMegolmSessionIndex: MutableList<Query<*>> = copyOnWriteList()

  internal val getOutboundMegolmSession: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The pickled account column is read without !!, so a NULL stored by saveOlmAccount reaches the
   * mapper as null instead of throwing.
   */
  public override fun <T : Any> getOlmAccount(id: Long, mapper: (pickled_account: String?) ->
      T): Query<T> = GetOlmAccountQuery(id) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  public override fun getOlmAccount(id: Long): Query<GetOlmAccount> = getOlmAccount(id) { pickled_account ->
    GetOlmAccount(
      pickled_account
    )
  }

  /**
   * Returns only the olm_sessions column as a String. An unknown sender key gives an empty result,
   * and a NULL value throws at mapping.
   */
  public override fun getOlmSessions(sender_key: String): Query<String> =
      GetOlmSessionsQuery(sender_key) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Maps the nine columns of SELECT * by position, so the table's column order must match this
   * parameter order. Columns 4 and 5 hold booleans as integers, and only 1 maps to true; 0 or any
   * other number maps to false.
   */
  public override fun <T : Any> getInboundMegolmSession(
    session_id: String,
    room_id: String,
    mapper: (
      sender_key: String,
      session_id: String,
      room_id: String,
      first_known_index: Long,
      has_been_backed_up: Boolean,
      is_trusted: Boolean,
      sender_signing_key: String,
      forwarding_curve25519_key_chain: String,
      pickled_session: String
    ) -> T
  ): Query<T> = GetInboundMegolmSessionQuery(session_id, room_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!
    )
  }

  /**
   * Builds Sql_inbound_megolm_session from the mapped values, in the same order the generic
   * overload passes them.
   */
  public override fun getInboundMegolmSession(session_id: String, room_id: String):
      Query<Sql_inbound_megolm_session> = getInboundMegolmSession(session_id, room_id) {
      sender_key, session_id_, room_id_, first_known_index, has_been_backed_up, is_trusted,
      sender_signing_key, forwarding_curve25519_key_chain, pickled_session ->
    Sql_inbound_megolm_session(
      sender_key,
      session_id_,
      room_id_,
      first_known_index,
      has_been_backed_up,
      is_trusted,
      sender_signing_key,
      forwarding_curve25519_key_chain,
      pickled_session
    )
  }

  /**
   * Unlike the other reads, this uses the Query factory with the SQL given inline rather than a
   * private subclass. It takes no parameters and returns every session whose has_been_backed_up
   * column is 0, which is what saveInboundMegolmSession writes for false.
   */
  public override fun <T : Any> getNotBackedUpInboundMegolmSessions(mapper: (
    sender_key: String,
    session_id: String,
    room_id: String,
    first_known_index: Long,
    has_been_backed_up: Boolean,
    is_trusted: Boolean,
    sender_signing_key: String,
    forwarding_curve25519_key_chain: String,
    pickled_session: String
  ) -> T): Query<T> = Query(-137890879, getNotBackedUpInboundMegolmSessions, driver, "olm.sq",
      "getNotBackedUpInboundMegolmSessions", """
  |SELECT * FROM sql_inbound_megolm_session
  |WHERE has_been_backed_up = 0
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!
    )
  }

  public override fun getNotBackedUpInboundMegolmSessions(): Query<Sql_inbound_megolm_session> =
      getNotBackedUpInboundMegolmSessions { sender_key, session_id, room_id, first_known_index,
      has_been_backed_up, is_trusted, sender_signing_key, forwarding_curve25519_key_chain,
      pickled_session ->
    Sql_inbound_megolm_session(
      sender_key,
      session_id,
      room_id,
      first_known_index,
      has_been_backed_up,
      is_trusted,
      sender_signing_key,
      forwarding_curve25519_key_chain,
      pickled_session
    )
  }

  /**
   * Looks up one index record by session, room and message index. Columns 2 and 4 are read as
   * Long, and !! throws on NULL.
   */
  public override fun <T : Any> getInboundMegolmSessionIndex(
    session_id: String,
    room_id: String,
    message_index: Long,
    mapper: (
      session_id: String,
      room_id: String,
      message_index: Long,
      event_id: String,
      origin_timestamp: Long
    ) -> T
  ): Query<T> = GetInboundMegolmSessionIndexQuery(session_id, room_id, message_index) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!
    )
  }

  public override fun getInboundMegolmSessionIndex(
    session_id: String,
    room_id: String,
    message_index: Long
  ): Query<Sql_inbound_megolm_session_index> = getInboundMegolmSessionIndex(session_id, room_id,
      message_index) { session_id_, room_id_, message_index_, event_id, origin_timestamp ->
    Sql_inbound_megolm_session_index(
      session_id_,
      room_id_,
      message_index_,
      event_id,
      origin_timestamp
    )
  }

  /**
   * Returns just the stored outbound session string for the room, or no rows if none was saved.
   */
  public override fun getOutboundMegolmSession(room_id: String): Query<String> =
      GetOutboundMegolmSessionQuery(room_id) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Both parameters are nullable. Binding a null id or account writes SQL NULL, and a NULL account
   * is later returned as null by getOlmAccount.
   */
  public override fun saveOlmAccount(id: Long?, pickled_account: String?) {
    driver.execute(-862973198, """
        |INSERT OR REPLACE INTO sql_olm_account
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindLong(1, id)
          bindString(2, pickled_account)
        }
    notifyQueries(-862973198) { database.olmQueries.getOlmAccount }
  }

  public override fun deleteOlmAccount(id: Long) {
    driver.execute(-1977686112, """
        |DELETE FROM sql_olm_account
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(1, id)
        }
    notifyQueries(-1977686112) { database.olmQueries.getOlmAccount }
  }

  /**
   * Deletes every account row and notifies getOlmAccount listeners, whose re-run then reads no
   * rows.
   */
  public override fun deleteAllOlmAccounts() {
    driver.execute(-1181262312, """DELETE FROM sql_olm_account""", 0)
    notifyQueries(-1181262312) { database.olmQueries.getOlmAccount }
  }

  /**
   * Stores all sessions for a sender key as one string. Saving again with values that conflict
   * with an existing row replaces that row under INSERT OR REPLACE.
   */
  public override fun saveOlmSessions(sender_key: String, olm_sessions: String) {
    driver.execute(-1735106440, """
        |INSERT OR REPLACE INTO sql_olm_sessions
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(1, sender_key)
          bindString(2, olm_sessions)
        }
    notifyQueries(-1735106440) { database.olmQueries.getOlmSessions }
  }

  public override fun deleteOlmSessions(sender_key: String) {
    driver.execute(-1931468406, """
        |DELETE FROM sql_olm_sessions
        |WHERE sender_key = ?
        """.trimMargin(), 1) {
          bindString(1, sender_key)
        }
    notifyQueries(-1931468406) { database.olmQueries.getOlmSessions }
  }

  public override fun deleteAllOlmSessions() {
    driver.execute(-1934003505, """DELETE FROM sql_olm_sessions""", 0)
    notifyQueries(-1934003505) { database.olmQueries.getOlmSessions }
  }

  /**
   * Booleans are converted to 1L or 0L before binding, the inverse of the == 1L check on read. For
   * example, has_been_backed_up = false is stored as 0 and so matches
   * getNotBackedUpInboundMegolmSessions.
   */
  public override fun saveInboundMegolmSession(
    sender_key: String,
    session_id: String,
    room_id: String,
    first_known_index: Long,
    has_been_backed_up: Boolean,
    is_trusted: Boolean,
    sender_signing_key: String,
    forwarding_curve25519_key_chain: String,
    pickled_session: String
  ) {
    driver.execute(-552590031, """
        |INSERT OR REPLACE INTO sql_inbound_megolm_session
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindString(1, sender_key)
          bindString(2, session_id)
          bindString(3, room_id)
          bindLong(4, first_known_index)
          bindLong(5, if (has_been_backed_up) 1L else 0L)
          bindLong(6, if (is_trusted) 1L else 0L)
          bindString(7, sender_signing_key)
          bindString(8, forwarding_curve25519_key_chain)
          bindString(9, pickled_session)
        }
    // Both the single-session and the not-backed-up lists are notified. A save can add a row to
    // the not-backed-up result, or remove one from it by replacement.
    notifyQueries(-552590031) { database.olmQueries.getInboundMegolmSession +
        database.olmQueries.getNotBackedUpInboundMegolmSessions
    }
  }

  /**
   * Deletes by session_id and room_id only. The sender key is not part of the condition, so every
   * row with this pair is removed.
   */
  public override fun deleteInboundMegolmSession(session_id: String, room_id: String) {
    driver.execute(446134367, """
        |DELETE FROM sql_inbound_megolm_session
        |WHERE session_id = ? AND room_id = ?
        """.trimMargin(), 2) {
          bindString(1, session_id)
          bindString(2, room_id)
        }
    notifyQueries(446134367) { database.olmQueries.getInboundMegolmSession +
        database.olmQueries.getNotBackedUpInboundMegolmSessions
    }
  }

  public override fun deleteAllInboundMegolmSessions() {
    driver.execute(2065945337, """DELETE FROM sql_inbound_megolm_session""", 0)
    notifyQueries(2065945337) { database.olmQueries.getInboundMegolmSession +
        database.olmQueries.getNotBackedUpInboundMegolmSessions
    }
  }

  /**
   * Writes a record for one message index of a session. The index table has its own listener list,
   * so saving here notifies only getInboundMegolmSessionIndex.
   */
  public override fun saveInboundMegolmSessionIndex(
    session_id: String,
    room_id: String,
    message_index: Long,
    event_id: String,
    origin_timestamp: Long
  ) {
    // The five values are bound in table column order, matching the positions read by the
    // getInboundMegolmSessionIndex mapper.
    driver.execute(-2045466079, """
        |INSERT OR REPLACE INTO sql_inbound_megolm_session_index
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          bindString(1, session_id)
          bindString(2, room_id)
          bindLong(3, message_index)
          bindString(4, event_id)
          bindLong(5, origin_timestamp)
        }
    notifyQueries(-2045466079) { database.olmQueries.getInboundMegolmSessionIndex }
  }

  public override fun deleteInboundMegolmSessionIndex(
    session_id: String,
    room_id: String,
    message_index: Long
  ) {
    driver.execute(1470636979, """
        |DELETE FROM sql_inbound_megolm_session_index
        |WHERE session_id = ? AND room_id = ? AND message_index = ?
        """.trimMargin(), 3) {
          bindString(1, session_id)
          bindString(2, room_id)
          bindLong(3, message_index)
        }
    notifyQueries(1470636979) { database.olmQueries.getInboundMegolmSessionIndex }
  }

  /**
   * Clears all index records but leaves the inbound sessions table untouched; the two tables are
   * cleared independently.
   */
  public override fun deleteAllInboundMegolmSessionIndex() {
    driver.execute(-863807432, """DELETE FROM sql_inbound_megolm_session_index""", 0)
    notifyQueries(-863807432) { database.olmQueries.getInboundMegolmSessionIndex }
  }

  /**
   * Under INSERT OR REPLACE, a save whose room conflicts with an existing unique row replaces that
   * row's session string.
   */
  public override fun saveOutboundMegolmSession(room_id: String, outbound_megolm_session: String) {
    driver.execute(631245840, """
        |INSERT OR REPLACE INTO sql_outbound_megolm_session
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(1, room_id)
          bindString(2, outbound_megolm_session)
        }
    notifyQueries(631245840) { database.olmQueries.getOutboundMegolmSession }
  }

  public override fun deleteOutboundMegolmSession(room_id: String) {
    driver.execute(1526931106, """
        |DELETE FROM sql_outbound_megolm_session
        |WHERE room_id = ?
        """.trimMargin(), 1) {
          bindString(1, room_id)
        }
    notifyQueries(1526931106) { database.olmQueries.getOutboundMegolmSession }
  }

  public override fun deleteAllOutboundMegolmSessions() {
    driver.execute(471619500, """DELETE FROM sql_outbound_megolm_session""", 0)
    notifyQueries(471619500) { database.olmQueries.getOutboundMegolmSession }
  }

  /**
   * Each private query class captures its arguments and binds them again on every execute. A
   * notified listener that re-runs the query therefore gets the same filter over fresh data.
   */
  private inner class GetOlmAccountQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getOlmAccount, mapper) {
    /**
     * Selects only pickled_account, which is why the mapper reads column 0.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-760762597, """
    |SELECT pickled_account FROM sql_olm_account
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }

    public override fun toString(): String = "olm.sq:getOlmAccount"
  }

  private inner class GetOlmSessionsQuery<out T : Any>(
    public val sender_key: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getOlmSessions, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1433422191, """
    |SELECT olm_sessions FROM sql_olm_sessions
    |WHERE sender_key = ?
    """.trimMargin(), 1) {
      bindString(1, sender_key)
    }

    public override fun toString(): String = "olm.sq:getOlmSessions"
  }

  /**
   * Parameters bind in WHERE order, session_id first and then room_id, matching the argument order
   * of getInboundMegolmSession and deleteInboundMegolmSession.
   */
  private inner class GetInboundMegolmSessionQuery<out T : Any>(
    public val session_id: String,
    public val room_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getInboundMegolmSession, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1443536358, """
    |SELECT * FROM sql_inbound_megolm_session
    |WHERE session_id = ? AND room_id = ?
    """.trimMargin(), 2) {
      bindString(1, session_id)
      bindString(2, room_id)
    }

    public override fun toString(): String = "olm.sq:getInboundMegolmSession"
  }

  private inner class GetInboundMegolmSessionIndexQuery<out T : Any>(
    public val session_id: String,
    public val room_id: String,
    public val message_index: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getInboundMegolmSessionIndex, mapper) {
    /**
     * All three values must match exactly, so a different message_index for the same session and
     * room gives no row.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1297213736, """
    |SELECT * FROM sql_inbound_megolm_session_index
    |WHERE session_id = ? AND room_id = ? AND message_index = ?
    """.trimMargin(), 3) {
      bindString(1, session_id)
      bindString(2, room_id)
      bindLong(3, message_index)
    }

    public override fun toString(): String = "olm.sq:getInboundMegolmSessionIndex"
  }

  private inner class GetOutboundMegolmSessionQuery<out T : Any>(
    public val room_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getOutboundMegolmSession, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1218286521, """
    |SELECT outbound_megolm_session FROM sql_outbound_megolm_session
    |WHERE room_id = ?
    """.trimMargin(), 1) {
      bindString(1, room_id)
    }

    public override fun toString(): String = "olm.sq:getOutboundMegolmSession"
  }
}
