/*
 * Binds one Sql_secrets row into a prepared statement: the id goes to parameter 1 and the secrets
 * string to parameter 2.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

import net.folivo.trixnity.client.store.sqldelight.Sql_secrets

@Suppress("UNCHECKED_CAST")
private class SecretsBinder<out T : Any> (private val sql_secrets: Sql_secrets) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    // The id is bound with bindLong, the only non-string binding in these binders, so its column
    // must take integers.
    statement.bindLong(1, sql_secrets.id)
    statement.bindString(2, sql_secrets.secrets)
  }
}
