/*
 * Binds an id and its secret key request text to a prepared statement, id first.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

@Suppress("UNCHECKED_CAST")
private class SecretKeyRequestBinder<out T : Any> (private val id: kotlin.String, private val secret_key_request: kotlin.String) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, id)
    // Both values are Strings, so swapping these two calls would still compile.
    statement.bindString(2, secret_key_request)
  }
}
