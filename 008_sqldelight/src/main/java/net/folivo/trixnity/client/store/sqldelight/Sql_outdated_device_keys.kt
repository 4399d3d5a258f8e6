/*
 * One row: a numeric id and an outdated device keys string that may be null, which toString prints
 * as "null".
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_outdated_device_keys(
    val id: Long,
    val outdated_device_keys: String?
) {
  override fun toString(): String = """
  |Sql_outdated_device_keys [
  |  id: $id
  |  outdated_device_keys: $outdated_device_keys
  |]
  """.trimMargin()
}
