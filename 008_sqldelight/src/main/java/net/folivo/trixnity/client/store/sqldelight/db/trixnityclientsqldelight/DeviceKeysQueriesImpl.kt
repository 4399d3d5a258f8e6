/*
 * Stores and reads device keys per user, outdated device key entries per id, and single verified
 * key values through a SqlDriver. Each write method runs one statement and then notifies the
 * listener list of the matching read, so live Query objects run again after a change. Read methods
 * return Query objects built from private inner classes, and each one binds its own parameters
 * when it executes. A null device id switches the WHERE clause from "=" to "IS" in both the
 * verified-key read and the verified-key delete.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.DeviceKeysQueries
import net.folivo.trixnity.client.store.sqldelight.GetOutdatedDeviceKeys
import net.folivo.trixnity.client.store.sqldelight.Sql_outdated_device_keys
import net.folivo.trixnity.client.store.sqldelight.Sql_verified_keys

internal class DeviceKeysQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DeviceKeysQueries {
  /**
   * Each GetDeviceKeysQuery gets this list as its listener list. saveDeviceKeys and
   * deleteDeviceKeys notify it, so the queries in it run again.
   */
  internal val getDeviceKeys: MutableList<Query<*>> = copyOnWriteList()

  internal val getOutdatedDeviceKeys: MutableList<Query<*>> = copyOnWriteList()

  internal val getVerifiedKey: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column 0 is mapped with a non-null assertion, so a NULL device_keys value throws when the
   * result is mapped.
   */
  public override fun getDeviceKeys(user_id: String): Query<String> = GetDeviceKeysQuery(user_id) {
      cursor ->
    cursor.getString(0)!!
  }

  /**
   * Unlike the other reads, column 0 reaches the mapper as nullable, so the caller's mapper
   * decides what a NULL outdated_device_keys value becomes.
   */
  public override fun <T : Any> getOutdatedDeviceKeys(id: Long, mapper: (String?) -> T): Query<T> =
      GetOutdatedDeviceKeysQuery(id) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  public override fun getOutdatedDeviceKeys(id: Long): Query<GetOutdatedDeviceKeys> =
      getOutdatedDeviceKeys(id) { outdated_device_keys ->
    GetOutdatedDeviceKeys(
      outdated_device_keys
    )
  }

  public override fun getVerifiedKey(
    user_id: String,
    device_id: String?,
    key_id: String,
    key_algorithm: String
  ): Query<String> = GetVerifiedKeyQuery(user_id, device_id, key_id, key_algorithm) { cursor ->
    cursor.getString(0)!!
  }

  public override fun saveDeviceKeys(user_id: String, device_keys: String) {
    // INSERT OR REPLACE makes this an upsert: any row that conflicts on a unique key of
    // sql_device_keys is replaced. Values bind by position with no column list, so their order
    // must match the table's column order.
    driver.execute(-1058865339, """
    |INSERT OR REPLACE INTO sql_device_keys
    |VALUES (?, ?)
    """.trimMargin(), 2) {
      bindString(1, user_id)
      bindString(2, device_keys)
    }
    // Notifying after the execute makes listening getDeviceKeys queries run again and see the new
    // row.
    notifyQueries(-1058865339) { database.deviceKeysQueries.getDeviceKeys }
  }

  public override fun deleteDeviceKeys(user_id: String) {
    driver.execute(-1922319757, """
    |DELETE FROM sql_device_keys
    |WHERE user_id = ?
    """.trimMargin(), 1) {
      bindString(1, user_id)
    }
    notifyQueries(-1922319757) { database.deviceKeysQueries.getDeviceKeys }
  }

  public override fun saveOutdatedDeviceKeys(sql_outdated_device_keys: Sql_outdated_device_keys) {
    driver.execute(-715340211, """
    |INSERT OR REPLACE INTO sql_outdated_device_keys
    |VALUES  (?, ?)
    """.trimMargin(), 2) {
      bindLong(1, sql_outdated_device_keys.id)
      bindString(2, sql_outdated_device_keys.outdated_device_keys)
    }
    notifyQueries(-715340211) { database.deviceKeysQueries.getOutdatedDeviceKeys }
  }

  public override fun deleteOutdatedDeviceKeys(id: Long) {
    driver.execute(994472827, """
    |DELETE FROM sql_outdated_device_keys
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindLong(1, id)
    }
    notifyQueries(994472827) { database.deviceKeysQueries.getOutdatedDeviceKeys }
  }

  public override fun saveVerifiedKey(sql_verified_keys: Sql_verified_keys) {
    driver.execute(695407612, """
    |INSERT OR REPLACE INTO sql_verified_keys
    |VALUES  (?, ?, ?, ?, ?)
    """.trimMargin(), 5) {
      bindString(1, sql_verified_keys.user_id)
      bindString(2, sql_verified_keys.device_id)
      bindString(3, sql_verified_keys.key_id)
      bindString(4, sql_verified_keys.key_algorithm)
      bindString(5, sql_verified_keys.key_value)
    }
    notifyQueries(695407612) { database.deviceKeysQueries.getVerifiedKey }
  }

  public override fun deleteVerifiedKey(
    user_id: String,
    device_id: String?,
    key_id: String,
    key_algorithm: String
  ) {
    // The identifier is null because the statement text depends on device_id. A null identifier
    // keeps the driver from reusing one cached statement for both shapes.
    driver.execute(null, """
    |DELETE FROM sql_verified_keys
    |WHERE user_id = ? AND device_id ${ if (device_id == null) "IS" else "=" } ? AND key_id = ? AND key_algorithm = ?
    """.trimMargin(), 4) {
      bindString(1, user_id)
      bindString(2, device_id)
      bindString(3, key_id)
      bindString(4, key_algorithm)
    }
    notifyQueries(-301875570) { database.deviceKeysQueries.getVerifiedKey }
  }

  /**
   * Passing getDeviceKeys as the listener list ties this query to the notifications sent by
   * saveDeviceKeys and deleteDeviceKeys.
   */
  private inner class GetDeviceKeysQuery<out T : Any>(
    public val user_id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getDeviceKeys, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-1736236766, """
    |SELECT device_keys FROM sql_device_keys
    |WHERE user_id = ?
    """.trimMargin(), 1) {
      bindString(1, user_id)
    }

    public override fun toString(): String = "deviceKeys.sq:getDeviceKeys"
  }

  private inner class GetOutdatedDeviceKeysQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getOutdatedDeviceKeys, mapper) {
    /**
     * Runs on each execution, including each run after a notification, and binds the id held by
     * this instance.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-564151510,
        """
    |SELECT outdated_device_keys FROM sql_outdated_device_keys
    |WHERE id = ?
    """.trimMargin(), 1) {
          bindLong(1, id)
        }

    public override fun toString(): String = "deviceKeys.sq:getOutdatedDeviceKeys"
  }

  private inner class GetVerifiedKeyQuery<out T : Any>(
    public val user_id: String,
    public val device_id: String?,
    public val key_id: String,
    public val key_algorithm: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getVerifiedKey, mapper) {
    /**
     * Like deleteVerifiedKey, this uses no cache identifier and the same IS/= switch. A lookup
     * with a null device_id therefore finds rows saved with a NULL device_id.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null, """
    |SELECT key_value FROM sql_verified_keys
    |WHERE user_id = ? AND device_id ${ if (device_id == null) "IS" else "=" } ? AND key_id = ? AND key_algorithm = ?
    """.trimMargin(), 4) {
      bindString(1, user_id)
      bindString(2, device_id)
      bindString(3, key_id)
      bindString(4, key_algorithm)
    }

    public override fun toString(): String = "deviceKeys.sq:getVerifiedKey"
  }
}
