/*
 * Binds the string id as parameter 1 of a prepared statement; bind indices start at 1.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DeleteSecretKeyRequestBinder(
  private val id: String,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, id)
  }
}
