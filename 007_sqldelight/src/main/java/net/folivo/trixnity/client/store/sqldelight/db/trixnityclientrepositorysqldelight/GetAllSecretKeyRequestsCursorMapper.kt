/*
 * Turns the current cursor row into a T by reading columns 0 and 1 as strings and passing them to
 * the given mapper.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlCursor

internal class GetAllSecretKeyRequestsCursorMapper<out T : Any>(
  private val mapper: (id: String, secret_key_request: String) -> T
) : Function1<SqlCursor, T> {
  public override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0)!!,
    cursor.getString(1)!!
  )
}
