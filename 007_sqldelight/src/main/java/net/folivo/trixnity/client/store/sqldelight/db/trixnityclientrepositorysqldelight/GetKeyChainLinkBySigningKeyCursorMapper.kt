/*
 * Turns one cursor row into a value of the caller's chosen type by reading six string columns and
 * passing them in order to the mapper, whose signature GetKeyChainLinkBySigningKeyCreator matches.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.db.SqlCursor

/**
 * Holds only the mapper and no row state, so one instance can map every row of a result.
 */
@Suppress("UNCHECKED_CAST")
private class GetKeyChainLinkBySigningKeyCursorMapper<out T : Any> (private val mapper: (kotlin.String, kotlin.String, kotlin.String, kotlin.String, kotlin.String, kotlin.String) -> T) : Function1<SqlCursor, T> {
  /**
   * Reads columns 0 to 5 in order; any null column makes `!!` throw a NullPointerException.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0)!!,
    cursor.getString(1)!!,
    cursor.getString(2)!!,
    cursor.getString(3)!!,
    cursor.getString(4)!!,
    cursor.getString(5)!!
  )
}
