/*
 * One row: a numeric id and a pickled account string that may be null.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_olm_account(
    val id: Long,
    val pickled_account: String?
) {
  override fun toString(): String = """
  |Sql_olm_account [
  |  id: $id
  |  pickled_account: $pickled_account
  |]
  """.trimMargin()
}
