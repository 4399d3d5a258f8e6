/*
 * Reads column 0 of the current cursor row as a string; the `!!` throws NullPointerException if
 * that column holds null.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlCursor

@Suppress("UNCHECKED_CAST")
private object KeyVerificationStateCursorMapper : Function1<SqlCursor, kotlin.String> {
  override fun invoke(cursor: SqlCursor): kotlin.String = cursor.getString(0)!!
}
