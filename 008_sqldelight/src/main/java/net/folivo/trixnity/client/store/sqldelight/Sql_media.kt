/*
 * One row pairing a url with raw media bytes.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_media(
    val url: String,
    val media: ByteArray
) {
  /**
   * Prints the byte values through contentToString, not the array's identity.
   */
  override fun toString(): String = """
  |Sql_media [
  |  url: $url
  |  media: ${media.contentToString()}
  |]
  """.trimMargin()
}
