/*
 * Holds one account row as read from the database.
 */
package net.folivo.trixnity.client.store.sqldelight

/**
 * Every column except id is nullable, so any of them may be absent on a row.
 */
data class Sql_account(
  val id: Long,
  val olm_pickle_key: String?,
  val base_url: String?,
  val user_id: String?,
  val device_id: String?,
  val access_token: String?,
  val sync_batch_token: String?,
  val filter_id: String?,
  val background_filter_id: String?,
  val display_name: String?,
  val avatar_url: String?,
) {
  /**
   * Builds a multi-line listing of all columns; trimMargin strips each line's leading whitespace
   * up to and including the pipe.
   */
  override fun toString(): String = """
  |Sql_account [
  |  id: $id
  |  olm_pickle_key: $olm_pickle_key
  |  base_url: $base_url
  |  user_id: $user_id
  |  device_id: $device_id
  |  access_token: $access_token
  |  sync_batch_token: $sync_batch_token
  |  filter_id: $filter_id
  |  background_filter_id: $background_filter_id
  |  display_name: $display_name
  |  avatar_url: $avatar_url
  |]
  """.trimMargin()
}
