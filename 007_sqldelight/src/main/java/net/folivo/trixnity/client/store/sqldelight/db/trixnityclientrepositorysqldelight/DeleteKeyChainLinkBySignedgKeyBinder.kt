/*
 * Binds the signed user id, key id and key value to parameters 1, 2 and 3 of a prepared statement,
 * in that order.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DeleteKeyChainLinkBySignedgKeyBinder(
  private val signed_user_id: String,
  private val signed_key_id: String,
  private val signed_key_value: String,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // Binding is by position, so this order must match the placeholders in the SQL text.
    statement.bindString(1, signed_user_id)
    statement.bindString(2, signed_key_id)
    statement.bindString(3, signed_key_value)
  }
}
