/*
 * Writes all six fields of one Sql_key_chain_link into parameters 1 through 6 of a prepared
 * statement, the signing key fields first and the signed key fields after.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlPreparedStatement

import net.folivo.trixnity.client.store.sqldelight.Sql_key_chain_link

@Suppress("UNCHECKED_CAST")
private class KeyChainLinkBinder<out T : Any> (private val sql_key_chain_link: Sql_key_chain_link) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    // The signing-then-signed order is the same one GetKeyChainLinkBySigningKeyCreator uses for
    // its arguments, so reordering here means reordering there and in the SQL.
    statement.bindString(1, sql_key_chain_link.signing_user_id)
    statement.bindString(2, sql_key_chain_link.signing_key_id)
    statement.bindString(3, sql_key_chain_link.signing_key_value)
    statement.bindString(4, sql_key_chain_link.signed_user_id)
    statement.bindString(5, sql_key_chain_link.signed_key_id)
    statement.bindString(6, sql_key_chain_link.signed_key_value)
  }
}
