/*
 * Stores downloaded media bytes by url in sql_media and pending uploads by cache_uri in
 * sql_upload_media, and moves media from one url to another. Reads build inner Query objects that
 * join the getMedia or getUploadMedia listener list. Each write notifies only the list of the
 * table it changed, so upload changes never re-run media reads and the other way round.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import net.folivo.trixnity.client.store.sqldelight.MediaQueries
import net.folivo.trixnity.client.store.sqldelight.Sql_upload_media

internal class MediaQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MediaQueries {
  internal val getMedia: MutableList<Query<*>> = copyOnWriteList()

  internal val getUploadMedia: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Returns the raw blob for one url. url is the key, so there is at most one row, and the !!
   * throws if media is NULL.
   */
  public override fun getMedia(url: String): Query<ByteArray> = GetMediaQuery(url) { cursor ->
    cursor.getBytes(0)!!
  }

  /**
   * cache_uri is the key and never NULL, so it gets !!. mxc_uri and content_type pass through as
   * null when unset.
   */
  public override fun <T : Any> getUploadMedia(cache_uri: String, mapper: (
    cache_uri: String,
    mxc_uri: String?,
    content_type: String?
  ) -> T): Query<T> = GetUploadMediaQuery(cache_uri) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  public override fun getUploadMedia(cache_uri: String): Query<Sql_upload_media> =
      getUploadMedia(cache_uri) { cache_uri_, mxc_uri, content_type ->
    Sql_upload_media(
      cache_uri_,
      mxc_uri,
      content_type
    )
  }

  public override fun saveMedia(url: String, media: ByteArray) {
    driver.execute(-1177025797, """INSERT OR REPLACE INTO sql_media
        |VALUES (?, ?)""".trimMargin(), 2) {
          bindString(1, url)
          bindBytes(2, media)
        }
    notifyQueries(-1177025797) { database.mediaQueries.getMedia }
  }

  public override fun deleteMedia(url: String) {
    driver.execute(-20752755, """DELETE FROM sql_media
        |WHERE url = ?""".trimMargin(), 1) {
          bindString(1, url)
        }
    notifyQueries(-20752755) { database.mediaQueries.getMedia }
  }

  public override fun saveUploadMedia(
    cache_uri: String,
    mxc_uri: String?,
    content_type: String?
  ) {
    // Null arguments bind as SQL NULL. Saving the same cache_uri again replaces both optional
    // columns, so passing null clears a value set earlier.
    driver.execute(-1999392710, """INSERT OR REPLACE INTO sql_upload_media
        |VALUES (?, ?, ?)""".trimMargin(), 3) {
          bindString(1, cache_uri)
          bindString(2, mxc_uri)
          bindString(3, content_type)
        }
    notifyQueries(-1999392710) { database.mediaQueries.getUploadMedia }
  }

  public override fun deleteUploadMedia(cache_uri: String) {
    driver.execute(33721932, """DELETE FROM sql_upload_media
        |WHERE cache_uri = ?""".trimMargin(), 1) {
          bindString(1, cache_uri)
        }
    notifyQueries(33721932) { database.mediaQueries.getUploadMedia }
  }

  // Copies the media stored under url_ to url, then deletes the row stored under url__.
  public override fun changeUri(
    url: String,
    url_: String,
    url__: String
  ) {
    // INSERT ... SELECT copies the blob only when a row exists under url_; with none, nothing is
    // inserted, yet the delete below still runs. Example: changeUri("new", "old", "old") leaves
    // one row under "new" holding the old bytes and removes "old".
    driver.execute(-545621535, """INSERT OR REPLACE INTO sql_media (url,media)
        |SELECT ?, media
        |FROM sql_media
        |WHERE url = ?""".trimMargin(), 2) {
          bindString(1, url)
          bindString(2, url_)
        }
    // If url__ equals url, this removes the copy just made.
    driver.execute(-545621534, """DELETE FROM sql_media
        |WHERE url = ?""".trimMargin(), 1) {
          bindString(1, url__)
        }
    // Uses its own key, different from both statements' keys, and notifies only media reads.
    notifyQueries(111163952) { database.mediaQueries.getMedia }
  }

  private inner class GetMediaQuery<out T : Any>(
    public val url: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getMedia, mapper) {
    /**
     * Binds url again on every run, so a notified query reads the current blob.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1131801318, """SELECT media FROM sql_media
    |WHERE url = ?""".trimMargin(), 1) {
      bindString(1, url)
    }

    public override fun toString(): String = "media.sq:getMedia"
  }

  private inner class GetUploadMediaQuery<out T : Any>(
    public val cache_uri: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getUploadMedia, mapper) {
    /**
     * Binds cache_uri again on every run; at most one row matches because cache_uri is the key.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-703500519,
        """SELECT * FROM sql_upload_media
    |WHERE cache_uri = ?""".trimMargin(), 1) {
      bindString(1, cache_uri)
    }

    public override fun toString(): String = "media.sq:getUploadMedia"
  }
}
