/*
 * Binds the string id from the query object to parameter 1 of a prepared statement.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetSecretKeyRequestQueryBinder(
  private val query: KeysQueriesImpl.GetSecretKeyRequestQuery,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // The id is read from the query object each time the statement is bound.
    statement.bindString(1, query.id)
  }
}
