/*
 * Holds one row giving the verification state of a key named by id and algorithm, printed one
 * field per line.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_key_verification_state(
    val key_id: String,
    val key_algorithm: String,
    val verification_state: String
) {
    override fun toString(): String = """
  |Sql_key_verification_state [
  |  key_id: $key_id
  |  key_algorithm: $key_algorithm
  |  verification_state: $verification_state
  |]
  """.trimMargin()
}
