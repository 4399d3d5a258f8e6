/*
 * Holds one immutable record that maps a cache URI to an optional mxc URI, size and content type.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_media_cache_mapping (
    val cache_uri: kotlin.String,
    val mxc_uri: kotlin.String?,
    val size: kotlin.Long?,
    val content_type: kotlin.String?
) {
    /**
     * Null fields print as the text null, with one labelled field per line.
     */
    override fun toString(): String = """
  |Sql_media_cache_mapping [
  |  cache_uri: $cache_uri
  |  mxc_uri: $mxc_uri
  |  size: $size
  |  content_type: $content_type
  |]
  """.trimMargin()
}
