/*
 * Holds one upload media row: a required cache URI, plus an mxc URI and content type that may be
 * null.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_upload_media(
    val cache_uri: String,
    val mxc_uri: String?,
    val content_type: String?,
) {
    /**
     * A null field prints as the text null.
     */
    override fun toString(): String = """
    |Sql_upload_media [
    |  cache_uri: $cache_uri
    |  mxc_uri: $mxc_uri
    |  content_type: $content_type
    |]
    """.trimMargin()
}
