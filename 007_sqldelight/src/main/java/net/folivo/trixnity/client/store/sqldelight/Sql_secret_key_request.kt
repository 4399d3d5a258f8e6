/*
 * Pairs a string id with a secret key request held as one string.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_secret_key_request (
    val id: kotlin.String,
    val secret_key_request: kotlin.String
) {
    /**
     * The returned text includes the request string in full.
     */
    override fun toString(): String = """
  |Sql_secret_key_request [
  |  id: $id
  |  secret_key_request: $secret_key_request
  |]
  """.trimMargin()
}
