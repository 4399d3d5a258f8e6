/*
 * Binds the key id, key algorithm and verification state of one Sql_key_verification_state into
 * parameters 1 to 3 of a prepared statement.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

import net.folivo.trixnity.client.store.sqldelight.Sql_key_verification_state

@Suppress("UNCHECKED_CAST")
private class KeyVerificationStateBinder<out T : Any> (private val sql_key_verification_state: Sql_key_verification_state) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    // Every value is bound as a string, and each index has to match the placeholder order of the
    // paired SQL statement.
    statement.bindString(1, sql_key_verification_state.key_id)
    statement.bindString(2, sql_key_verification_state.key_algorithm)
    statement.bindString(3, sql_key_verification_state.verification_state)
  }
}
