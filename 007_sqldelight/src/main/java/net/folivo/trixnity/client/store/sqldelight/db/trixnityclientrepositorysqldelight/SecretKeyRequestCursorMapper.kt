/*
 * Reads columns 0 and 1 of the current row and passes them in that order to the supplied mapper.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlCursor

@Suppress("UNCHECKED_CAST")
private class SecretKeyRequestCursorMapper<out T : Any> (private val mapper: (kotlin.String, kotlin.String) -> T) : Function1<SqlCursor, T> {
  /**
   * Both reads use `!!`, so a null in either column throws NullPointerException before the mapper
   * runs.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0)!!,
    cursor.getString(1)!!
  )
}
