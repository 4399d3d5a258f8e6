/*
 * Reads column 0 of the current cursor row as a string and throws if it is null.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlCursor

private val GetCrossSigningKeysMapper: (SqlCursor) -> String = { cursor ->
  cursor.getString(0)!!
}
