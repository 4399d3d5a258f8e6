/*
 * Keeps a mapping from a cache URI to upload details (mxc URI, size, content type) in
 * sql_media_cache_mapping and lets readers watch it. Reads build a GetUploadMediaQuery, which
 * joins the getUploadMedia list; each write runs its statement through the driver and then calls
 * notifyQueries with the same number so those queries re-run. Notifying after the write means
 * re-run queries see the changed rows.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.MediaQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_media_cache_mapping

internal class MediaQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MediaQueries {
  /**
   * Copy-on-write lets queries be added or removed while notifyQueries walks the list.
   */
  internal val getUploadMedia: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Only cache_uri is read with !!, so a NULL there throws; mxc_uri, size and content_type may be
   * NULL and reach the mapper as null.
   */
  public override fun <T : Any> getUploadMedia(cache_uri: String, mapper: (
    cache_uri: String,
    mxc_uri: String?,
    size: Long?,
    content_type: String?
  ) -> T): Query<T> = GetUploadMediaQuery(cache_uri) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)
    )
  }

  public override fun getUploadMedia(cache_uri: String): Query<Sql_media_cache_mapping> =
      getUploadMedia(cache_uri) { cache_uri_, mxc_uri, size, content_type ->
    Sql_media_cache_mapping(
      cache_uri_,
      mxc_uri,
      size,
      content_type
    )
  }

  public override fun saveUploadMedia(
    cache_uri: String,
    mxc_uri: String?,
    size: Long?,
    content_type: String?
  ) {
    // VALUES is positional, so the bind indexes below must follow the table's column order. On a
    // conflicting row, REPLACE overwrites it instead of failing.
    driver.execute(-1999392710, """
        |INSERT OR REPLACE INTO sql_media_cache_mapping
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(1, cache_uri)
          bindString(2, mxc_uri)
          // A null size is bound as SQL NULL, which getUploadMedia reads back as null.
          bindLong(3, size)
          bindString(4, content_type)
        }
    // Re-runs every registered getUploadMedia query so observers see the new or replaced row;
    // without it live results stay stale.
    notifyQueries(-1999392710) { database.mediaQueries.getUploadMedia }
  }

  public override fun deleteUploadMedia(cache_uri: String) {
    // A cache_uri with no row deletes nothing, but listeners are still notified.
    driver.execute(33721932, """
        |DELETE FROM sql_media_cache_mapping
        |WHERE cache_uri = ?
        """.trimMargin(), 1) {
          bindString(1, cache_uri)
        }
    notifyQueries(33721932) { database.mediaQueries.getUploadMedia }
  }

  public override fun deleteAllUploadMedia() {
    // No parameters, so no binder; every mapping is removed.
    driver.execute(1376526713, """DELETE FROM sql_media_cache_mapping""", 0)
    notifyQueries(1376526713) { database.mediaQueries.getUploadMedia }
  }

  private inner class GetUploadMediaQuery<out T : Any>(
    public val cache_uri: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getUploadMedia, mapper) {
    /**
     * SELECT * returns the columns in table order, which the mapper reads by index 0 to 3; the
     * captured cache_uri is rebound on every run.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-703500519, """
        |SELECT * FROM sql_media_cache_mapping
        |WHERE cache_uri = ?
        """.trimMargin(), 1) {
          bindString(1, cache_uri)
        }

    public override fun toString(): String = "media.sq:getUploadMedia"
  }
}
