/*
 * Reads column 0 of the current row, which may be null, and passes it unchanged to the supplied
 * mapper, which builds the result.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlCursor

@Suppress("UNCHECKED_CAST")
private class OutdatedDeviceKeysCursorMapper<out T : Any> (private val mapper: (kotlin.String?) -> T) : Function1<SqlCursor, T> {
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0)
  )
}
