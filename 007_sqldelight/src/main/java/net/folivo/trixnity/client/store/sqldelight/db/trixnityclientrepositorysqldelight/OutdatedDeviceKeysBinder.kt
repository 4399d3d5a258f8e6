/*
 * Fills a prepared statement from one Sql_outdated_device_keys record: it receives the statement,
 * binds two values from the record and returns Unit, keeping no state between calls.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

import net.folivo.trixnity.client.store.sqldelight.Sql_outdated_device_keys

@Suppress("UNCHECKED_CAST")
private class OutdatedDeviceKeysBinder<out T : Any> (private val sql_outdated_device_keys: Sql_outdated_device_keys) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Every call binds both placeholders from the same record, so reusing one binder always writes
   * identical values.
   */
  override fun invoke(statement: SqlPreparedStatement) {
    // Placeholder 1 takes the numeric id through bindLong, and placeholder 2 takes the
    // outdated_device_keys text.
    statement.bindLong(1, sql_outdated_device_keys.id)
    statement.bindString(2, sql_outdated_device_keys.outdated_device_keys)
  }
}
