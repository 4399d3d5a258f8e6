/*
 * Reads column 0 of the current row as a string and throws on null.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlCursor

private val GetDeviceKeysMapper: (SqlCursor) -> String = { cursor ->
  cursor.getString(0)!!
}
