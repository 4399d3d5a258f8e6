/*
 * Binds the user id carried by the given query object to parameter 1 of a prepared statement.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetDeviceKeysQueryBinder(
  private val query: KeysQueriesImpl.GetDeviceKeysQuery,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // The value is read from the query object each time the statement is bound.
    statement.bindString(1, query.user_id)
  }
}
