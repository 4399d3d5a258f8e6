/*
 * Stores and reads device keys, cross-signing keys, outdated device key lists, key verification
 * states, key chain links, secrets and secret key requests through a SqlDriver. Reads return Query
 * objects that carry a row mapper and belong to one of the listener lists declared at the top.
 * Running such a query executes a parameterized SELECT and maps each cursor row. Writes run an
 * INSERT OR REPLACE or a DELETE through the driver, then call notifyQueries with the lists whose
 * queries may now return different rows, so their listeners can re-run. Each write passes one
 * integer identifier to both its execute call and its notifyQueries call.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import net.folivo.trixnity.client.store.sqldelight.GetOutdatedDeviceKeys
import net.folivo.trixnity.client.store.sqldelight.GetSecrets
import net.folivo.trixnity.client.store.sqldelight.KeysQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_key_chain_link
import net.folivo.trixnity.client.store.sqldelight.Sql_key_verification_state
import net.folivo.trixnity.client.store.sqldelight.Sql_outdated_device_keys
import net.folivo.trixnity.client.store.sqldelight.Sql_secret_key_request
import net.folivo.trixnity.client.store.sqldelight.Sql_secrets

/**
 * TransacterImpl supplies notifyQueries and transaction handling. database is used only to reach
 * the keysQueries listener lists when notifying, while driver runs every statement.
 */
internal class KeysQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), KeysQueries {
  /**
   * Holds the device key queries that currently have listeners. saveDeviceKeys, deleteDeviceKeys
   * and deleteAllDeviceKeys notify this list. copyOnWriteList lets listeners be added or removed
   * while a notification iterates over it.
   */
  internal val getDeviceKeys: MutableList<Query<*>> = copyOnWriteList()

  internal val getCrossSigningKeys: MutableList<Query<*>> = copyOnWriteList()

  internal val getOutdatedDeviceKeys: MutableList<Query<*>> = copyOnWriteList()

  internal val getKeyVerificationState: MutableList<Query<*>> = copyOnWriteList()

  internal val getKeyChainLinkBySigningKey: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Notified by saveSecrets, deleteSecrets and deleteAllSecrets.
   */
  internal val getSecrets: MutableList<Query<*>> = copyOnWriteList()

  internal val getAllSecretKeyRequests: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Every secret key request write notifies this list together with getAllSecretKeyRequests.
   */
  internal val getSecretKeyRequest: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads the single device_keys column. getString(0)!! throws if a matched row holds null. A
   * user_id with no row gives an empty result, not an error.
   */
  override fun getDeviceKeys(user_id: String): Query<String> = GetDeviceKeysQuery(user_id) { cursor ->
    cursor.getString(0)!!
  }

  override fun getCrossSigningKeys(user_id: String): Query<String> = GetCrossSigningKeysQuery(user_id) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * The generic form maps the one column to any type. The overload below delegates here, passing a
   * mapper that wraps the column in GetOutdatedDeviceKeys.
   */
  override fun <T : Any> getOutdatedDeviceKeys(id: Long, mapper: (String) -> T): Query<T> =
      GetOutdatedDeviceKeysQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!
    )
  }

  override fun getOutdatedDeviceKeys(id: Long): Query<GetOutdatedDeviceKeys> = getOutdatedDeviceKeys(id) {
      outdated_device_keys ->
    GetOutdatedDeviceKeys(
      outdated_device_keys
    )
  }

  /**
   * key_id and key_algorithm must both match, so the same key_id under another algorithm is a
   * separate row.
   */
  override fun getKeyVerificationState(key_id: String, key_algorithm: String): Query<String> =
      GetKeyVerificationStateQuery(key_id,
      key_algorithm) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Columns are read by position from SELECT *, so the mapper's argument order follows
   * sql_key_chain_link's column order: the signing user, key id and key value first, then the
   * signed triple. Adding or reordering table columns would shift these indices.
   */
  override fun <T : Any> getKeyChainLinkBySigningKey(
    signing_user_id: String,
    signing_key_id: String,
    signing_key_value: String,
    mapper: (
      signing_user_id: String,
      signing_key_id: String,
      signing_key_value: String,
      signed_user_id: String,
      signed_key_id: String,
      signed_key_value: String
    ) -> T
  ): Query<T> = GetKeyChainLinkBySigningKeyQuery(signing_user_id, signing_key_id, signing_key_value) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!
    )
  }

  override fun getKeyChainLinkBySigningKey(
    signing_user_id: String,
    signing_key_id: String,
    signing_key_value: String
  ): Query<Sql_key_chain_link> = getKeyChainLinkBySigningKey(signing_user_id, signing_key_id, signing_key_value) {
      // The lambda parameters carry a trailing underscore so they do not shadow the enclosing
      // method's parameters of the same name.
      signing_user_id_, signing_key_id_, signing_key_value_, signed_user_id, signed_key_id, signed_key_value ->
    Sql_key_chain_link(
      signing_user_id_,
      signing_key_id_,
      signing_key_value_,
      signed_user_id,
      signed_key_id,
      signed_key_value
    )
  }

  /**
   * Maps the single secrets column; the overload below wraps it in GetSecrets.
   */
  override fun <T : Any> getSecrets(id: Long, mapper: (String) -> T): Query<T> = GetSecretsQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!
    )
  }

  override fun getSecrets(id: Long): Query<GetSecrets> = getSecrets(id) { secrets ->
    GetSecrets(
      secrets
    )
  }

  /**
   * This query has no parameters, so it uses the Query factory with the listener list, the file
   * and query labels and the SQL text, instead of a dedicated inner class. Column 0 maps to id and
   * column 1 to secret_key_request.
   */
  override fun <T : Any> getAllSecretKeyRequests(mapper: (id: String, secret_key_request: String) -> T): Query<T> =
      Query(-2021413568, getAllSecretKeyRequests, driver, "keys.sq",
      "getAllSecretKeyRequests", "SELECT * FROM sql_secret_key_request") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  override fun getAllSecretKeyRequests(): Query<Sql_secret_key_request> = getAllSecretKeyRequests { id,
      secret_key_request ->
    Sql_secret_key_request(
      id,
      secret_key_request
    )
  }

  /**
   * Uses the same two-column positional mapping as getAllSecretKeyRequests, so both read id at
   * index 0 and secret_key_request at index 1.
   */
  override fun <T : Any> getSecretKeyRequest(id: String, mapper: (id: String, secret_key_request: String) -> T):
      Query<T> = GetSecretKeyRequestQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  override fun getSecretKeyRequest(id: String): Query<Sql_secret_key_request> = getSecretKeyRequest(id) { id_,
      secret_key_request ->
    Sql_secret_key_request(
      id_,
      secret_key_request
    )
  }

  /**
   * VALUES has no column list, so values bind in table column order: user_id must be the first
   * column and device_keys the second. With OR REPLACE, a row that conflicts on a unique key such
   * as user_id, if the table declares one, is replaced. For example, saving ("u", "a") and then
   * ("u", "b") leaves only "b".
   */
  override fun saveDeviceKeys(user_id: String, device_keys: String) {
    driver.execute(1212104143, """
        |INSERT OR REPLACE INTO sql_device_keys
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(0, user_id)
          bindString(1, device_keys)
        }
    // Runs after the statement so that re-run queries see the new row. Only getDeviceKeys
    // listeners are notified, because no other query here reads sql_device_keys.
    notifyQueries(1212104143) { database.keysQueries.getDeviceKeys }
  }

  /**
   * Deleting a user_id that has no row changes nothing, but the listeners are still notified.
   */
  override fun deleteDeviceKeys(user_id: String) {
    driver.execute(-1364033923, """
        |DELETE FROM sql_device_keys
        |WHERE user_id = ?
        """.trimMargin(), 1) {
          bindString(0, user_id)
        }
    notifyQueries(-1364033923) { database.keysQueries.getDeviceKeys }
  }

  /**
   * The statement has no bound parameters, so the count is 0 and there is no binder lambda.
   */
  override fun deleteAllDeviceKeys() {
    driver.execute(1027035128, """DELETE FROM sql_device_keys""", 0)
    notifyQueries(1027035128) { database.keysQueries.getDeviceKeys }
  }

  override fun saveCrossSigningKeys(user_id: String, cross_signing_keys: String) {
    driver.execute(1474985182, """
        |INSERT OR REPLACE INTO sql_cross_signing_keys
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(0, user_id)
          bindString(1, cross_signing_keys)
        }
    notifyQueries(1474985182) { database.keysQueries.getCrossSigningKeys }
  }

  /**
   * Mirrors deleteDeviceKeys for sql_cross_signing_keys and notifies only getCrossSigningKeys
   * listeners.
   */
  override fun deleteCrossSigningKeys(user_id: String) {
    driver.execute(1600783116, """
        |DELETE FROM sql_cross_signing_keys
        |WHERE user_id = ?
        """.trimMargin(), 1) {
          bindString(0, user_id)
        }
    notifyQueries(1600783116) { database.keysQueries.getCrossSigningKeys }
  }

  override fun deleteAllCrossSigningKeys() {
    driver.execute(1542229063, """DELETE FROM sql_cross_signing_keys""", 0)
    notifyQueries(1542229063) { database.keysQueries.getCrossSigningKeys }
  }

  /**
   * id is bound as a long and outdated_device_keys as a string, matching the table's two columns
   * in order.
   */
  override fun saveOutdatedDeviceKeys(sql_outdated_device_keys: Sql_outdated_device_keys) {
    driver.execute(-1065428265, """
        |INSERT OR REPLACE INTO sql_outdated_device_keys
        |VALUES  (?, ?)
        """.trimMargin(), 2) {
          bindLong(0, sql_outdated_device_keys.id)
          bindString(1, sql_outdated_device_keys.outdated_device_keys)
        }
    notifyQueries(-1065428265) { database.keysQueries.getOutdatedDeviceKeys }
  }

  /**
   * Removes the row whose long id matches, which is the same key getOutdatedDeviceKeys looks up.
   */
  override fun deleteOutdatedDeviceKeys(id: Long) {
    driver.execute(-432697979, """
        |DELETE FROM sql_outdated_device_keys
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(0, id)
        }
    notifyQueries(-432697979) { database.keysQueries.getOutdatedDeviceKeys }
  }

  override fun deleteAllOutdatedDeviceKeys() {
    driver.execute(-868568064, """DELETE FROM sql_outdated_device_keys""", 0)
    notifyQueries(-868568064) { database.keysQueries.getOutdatedDeviceKeys }
  }

  /**
   * Binds key_id, key_algorithm and verification_state in that order. This must match the table's
   * column order because no column list is given.
   */
  override fun saveKeyVerificationState(sql_key_verification_state: Sql_key_verification_state) {
    driver.execute(-898629444, """
        |INSERT OR REPLACE INTO sql_key_verification_state
        |VALUES  (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, sql_key_verification_state.key_id)
          bindString(1, sql_key_verification_state.key_algorithm)
          bindString(2, sql_key_verification_state.verification_state)
        }
    notifyQueries(-898629444) { database.keysQueries.getKeyVerificationState }
  }

  /**
   * Both parts of the key must match for the row to be removed, mirroring getKeyVerificationState.
   */
  override fun deleteKeyVerificationState(key_id: String, key_algorithm: String) {
    driver.execute(1564786666, """
        |DELETE FROM sql_key_verification_state
        |WHERE key_id = ? AND key_algorithm = ?
        """.trimMargin(), 2) {
          bindString(0, key_id)
          bindString(1, key_algorithm)
        }
    notifyQueries(1564786666) { database.keysQueries.getKeyVerificationState }
  }

  override fun deleteAllKeyVerificationStates() {
    driver.execute(-55819922, """DELETE FROM sql_key_verification_state""", 0)
    notifyQueries(-55819922) { database.keysQueries.getKeyVerificationState }
  }

  /**
   * Binds the six fields by position, the signing triple first and then the signed triple, in the
   * same order the reads expect.
   */
  override fun saveKeyChainLink(sql_key_chain_link: Sql_key_chain_link) {
    driver.execute(-1386282527, """
        |INSERT OR REPLACE INTO sql_key_chain_link
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindString(0, sql_key_chain_link.signing_user_id)
          bindString(1, sql_key_chain_link.signing_key_id)
          bindString(2, sql_key_chain_link.signing_key_value)
          bindString(3, sql_key_chain_link.signed_user_id)
          bindString(4, sql_key_chain_link.signed_key_id)
          bindString(5, sql_key_chain_link.signed_key_value)
        }
    notifyQueries(-1386282527) { database.keysQueries.getKeyChainLinkBySigningKey }
  }

  /**
   * Deletes by the signed triple, while reads look up by the signing triple. One call can
   * therefore remove links reached from several signing keys, and getKeyChainLinkBySigningKey
   * listeners are notified because any of their results may lose rows.
   */
  override fun deleteKeyChainLinkBySignedgKey(
    signed_user_id: String,
    signed_key_id: String,
    signed_key_value: String
  ) {
    driver.execute(-498391558, """
        |DELETE FROM sql_key_chain_link
        |WHERE signed_user_id = ? AND signed_key_id = ? AND signed_key_value = ?
        """.trimMargin(), 3) {
          bindString(0, signed_user_id)
          bindString(1, signed_key_id)
          bindString(2, signed_key_value)
        }
    notifyQueries(-498391558) { database.keysQueries.getKeyChainLinkBySigningKey }
  }

  override fun deleteAllKeyChainLinks() {
    driver.execute(1321896937, """DELETE FROM sql_key_chain_link""", 0)
    notifyQueries(1321896937) { database.keysQueries.getKeyChainLinkBySigningKey }
  }

  /**
   * Binds the long id first and the secrets string second, following table column order.
   */
  override fun saveSecrets(sql_secrets: Sql_secrets) {
    driver.execute(2003784062, """
        |INSERT OR REPLACE INTO sql_secrets
        |VALUES  (?, ?)
        """.trimMargin(), 2) {
          bindLong(0, sql_secrets.id)
          bindString(1, sql_secrets.secrets)
        }
    notifyQueries(2003784062) { database.keysQueries.getSecrets }
  }

  /**
   * Removes only the row for this id; getSecrets queries for other ids are notified too, since
   * they share one list.
   */
  override fun deleteSecrets(id: Long) {
    driver.execute(1697480592, """
        |DELETE FROM sql_secrets
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindLong(0, id)
        }
    notifyQueries(1697480592) { database.keysQueries.getSecrets }
  }

  override fun deleteAllSecrets() {
    driver.execute(1216321525, """DELETE FROM sql_secrets""", 0)
    notifyQueries(1216321525) { database.keysQueries.getSecrets }
  }

  /**
   * Binds the id string, then the request text, in table column order.
   */
  override fun saveSecretKeyRequest(id: String, secret_key_request: String) {
    driver.execute(-2270555, """
        |INSERT OR REPLACE INTO sql_secret_key_request
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(0, id)
          bindString(1, secret_key_request)
        }
    // Both secret key request lists are notified, because changing one id alters the full listing
    // as well as that id's single lookup. The + joins the two lists into one for notifyQueries.
    notifyQueries(-2270555) { database.keysQueries.getAllSecretKeyRequests + database.keysQueries.getSecretKeyRequest }
  }

  override fun deleteSecretKeyRequest(id: String) {
    driver.execute(123527379, """
        |DELETE FROM sql_secret_key_request
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindString(0, id)
        }
    notifyQueries(123527379) { database.keysQueries.getAllSecretKeyRequests + database.keysQueries.getSecretKeyRequest }
  }

  /**
   * Clears every request, so both the full listing and every single-id lookup become empty.
   */
  override fun deleteAllSecretKeyRequests() {
    driver.execute(2014173221, """DELETE FROM sql_secret_key_request""", 0)
    notifyQueries(2014173221) { database.keysQueries.getAllSecretKeyRequests + database.keysQueries.getSecretKeyRequest }
  }

  /**
   * An inner class, so execute can reach the outer driver. Passing getDeviceKeys to Query ties
   * this query's listeners to the list that device key writes notify. user_id is stored, so every
   * execute binds the same value again.
   */
  private inner class GetDeviceKeysQuery<out T : Any>(
    public val user_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getDeviceKeys, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(415230296, """
    |SELECT device_keys FROM sql_device_keys
    |WHERE user_id = ?
    """.trimMargin(), 1) {
      bindString(0, user_id)
    }

    /**
     * The label combines the .sq file name and the query name.
     */
    override fun toString(): String = "keys.sq:getDeviceKeys"
  }

  private inner class GetCrossSigningKeysQuery<out T : Any>(
    public val user_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getCrossSigningKeys, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-516645465, """
    |SELECT cross_signing_keys FROM sql_cross_signing_keys
    |WHERE user_id = ?
    """.trimMargin(), 1) {
      bindString(0, user_id)
    }

    override fun toString(): String = "keys.sq:getCrossSigningKeys"
  }

  private inner class GetOutdatedDeviceKeysQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getOutdatedDeviceKeys, mapper) {
    /**
     * Binds id as a long, matching the column type written by saveOutdatedDeviceKeys.
     */
    override fun execute(): SqlCursor = driver.executeQuery(532933984, """
    |SELECT outdated_device_keys FROM sql_outdated_device_keys
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "keys.sq:getOutdatedDeviceKeys"
  }

  private inner class GetKeyVerificationStateQuery<out T : Any>(
    public val key_id: String,
    public val key_algorithm: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getKeyVerificationState, mapper) {
    /**
     * Binds both key parts in the same order as the WHERE clause.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1824167173, """
    |SELECT verification_state FROM sql_key_verification_state
    |WHERE key_id = ? AND key_algorithm = ?
    """.trimMargin(), 2) {
      bindString(0, key_id)
      bindString(1, key_algorithm)
    }

    override fun toString(): String = "keys.sq:getKeyVerificationState"
  }

  private inner class GetKeyChainLinkBySigningKeyQuery<out T : Any>(
    public val signing_user_id: String,
    public val signing_key_id: String,
    public val signing_key_value: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getKeyChainLinkBySigningKey, mapper) {
    /**
     * SELECT * returns columns in table order, which the mapper in getKeyChainLinkBySigningKey
     * reads at indices 0 to 5.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-240434405, """
    |SELECT * FROM sql_key_chain_link
    |WHERE signing_user_id = ? AND signing_key_id = ? AND signing_key_value = ?
    """.trimMargin(), 3) {
      bindString(0, signing_user_id)
      bindString(1, signing_key_id)
      bindString(2, signing_key_value)
    }

    override fun toString(): String = "keys.sq:getKeyChainLinkBySigningKey"
  }

  private inner class GetSecretsQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getSecrets, mapper) {
    /**
     * Each execute binds the stored id again, so re-runs after a notification query the same row.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1032029547, """
    |SELECT secrets FROM sql_secrets
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(0, id)
    }

    override fun toString(): String = "keys.sq:getSecrets"
  }

  private inner class GetSecretKeyRequestQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getSecretKeyRequest, mapper) {
    /**
     * Same two-column SELECT * shape as getAllSecretKeyRequests, narrowed by id. It belongs to the
     * getSecretKeyRequest list, which every secret key request write notifies.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1993901202, """
    |SELECT * FROM sql_secret_key_request
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(0, id)
    }

    override fun toString(): String = "keys.sq:getSecretKeyRequest"
  }
}
