/*
 * Binds the given user id as parameter 1 of a prepared statement, using the same 1-based indexing.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DeleteDeviceKeysBinder(
  private val user_id: String,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, user_id)
  }
}
