/*
 * Binds the numeric id from the query object as a long to parameter 1 of a prepared statement.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetOutdatedDeviceKeysQueryBinder(
  private val query: KeysQueriesImpl.GetOutdatedDeviceKeysQuery,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // The id is read from the query object each time the statement is bound.
    statement.bindLong(1, query.id)
  }
}
