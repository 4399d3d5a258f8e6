/*
 * Binds a user id and a device keys string into the first two parameters of a prepared statement.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

@Suppress("UNCHECKED_CAST")
private class DeviceKeysBinder<out T : Any> (private val user_id: kotlin.String, private val device_keys: kotlin.String) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    // Indexes start at 1 and must follow the placeholder order of the paired SQL statement.
    statement.bindString(1, user_id)
    statement.bindString(2, device_keys)
  }
}
