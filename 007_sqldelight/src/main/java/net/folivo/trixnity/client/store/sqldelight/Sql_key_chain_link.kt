/*
 * Holds one row pairing a signing key with the key it signed, each as user id, key id and value.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_key_chain_link(
    val signing_user_id: String,
    val signing_key_id: String,
    val signing_key_value: String,
    val signed_user_id: String,
    val signed_key_id: String,
    val signed_key_value: String
) {
    /**
     * trimMargin strips each line through its pipe and drops the blank first and last lines.
     */
    override fun toString(): String = """
  |Sql_key_chain_link [
  |  signing_user_id: $signing_user_id
  |  signing_key_id: $signing_key_id
  |  signing_key_value: $signing_key_value
  |  signed_user_id: $signed_user_id
  |  signed_key_id: $signed_key_id
  |  signed_key_value: $signed_key_value
  |]
  """.trimMargin()
}
