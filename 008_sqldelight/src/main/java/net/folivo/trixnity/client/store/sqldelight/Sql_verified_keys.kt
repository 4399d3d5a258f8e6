/*
 * Holds one verified-key row (user, nullable device, key id, algorithm, value); toString prints
 * each column on its own line.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_verified_keys(
    val user_id: String,
    val device_id: String?,
    val key_id: String,
    val key_algorithm: String,
    val key_value: String
) {
    override fun toString(): String = """
  |Sql_verified_keys [
  |  user_id: $user_id
  |  device_id: $device_id
  |  key_id: $key_id
  |  key_algorithm: $key_algorithm
  |  key_value: $key_value
  |]
  """.trimMargin()
}
