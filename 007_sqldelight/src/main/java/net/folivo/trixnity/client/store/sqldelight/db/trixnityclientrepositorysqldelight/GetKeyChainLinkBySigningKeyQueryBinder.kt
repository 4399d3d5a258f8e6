/*
 * Binds the signing user id, key id and key value from the query object to parameters 1 to 3 of a
 * prepared statement.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class GetKeyChainLinkBySigningKeyQueryBinder(
  private val query: KeysQueriesImpl.GetKeyChainLinkBySigningKeyQuery,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // Binding is by position, so this order must match the placeholders in the SQL text.
    statement.bindString(1, query.signing_user_id)
    statement.bindString(2, query.signing_key_id)
    statement.bindString(3, query.signing_key_value)
  }
}
