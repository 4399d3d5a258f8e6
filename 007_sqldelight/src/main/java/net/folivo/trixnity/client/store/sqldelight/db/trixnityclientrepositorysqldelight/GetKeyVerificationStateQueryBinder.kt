/*
 * Binds the key id and key algorithm from the query object to parameters 1 and 2 of a prepared
 * statement.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetKeyVerificationStateQueryBinder(
  private val query: KeysQueriesImpl.GetKeyVerificationStateQuery,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // Both values are strings, so swapping these two lines would still compile.
    statement.bindString(1, query.key_id)
    statement.bindString(2, query.key_algorithm)
  }
}
