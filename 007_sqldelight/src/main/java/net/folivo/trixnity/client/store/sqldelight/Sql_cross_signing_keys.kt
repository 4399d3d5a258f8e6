/*
 * Holds one stored row that pairs a user id with that user's cross-signing keys, kept as a string.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_cross_signing_keys(
  val user_id: String,
  val cross_signing_keys: String,
) {
  override fun toString(): String = """
  |Sql_cross_signing_keys [
  |  user_id: $user_id
  |  cross_signing_keys: $cross_signing_keys
  |]
  """.trimMargin()
}
