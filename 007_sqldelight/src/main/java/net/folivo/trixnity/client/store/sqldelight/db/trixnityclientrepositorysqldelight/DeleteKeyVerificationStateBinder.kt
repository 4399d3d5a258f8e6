/*
 * Binds the key id to parameter 1 and the key algorithm to parameter 2 of a prepared statement.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DeleteKeyVerificationStateBinder(
  private val key_id: String,
  private val key_algorithm: String,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // Swapping these two bindings would still compile, because both values are strings.
    statement.bindString(1, key_id)
    statement.bindString(2, key_algorithm)
  }
}
