/*
 * Pairs a numeric id with an optional secrets string.
 */
package net.folivo.trixnity.client.store.sqldelight

data class Sql_secrets (
    val id: kotlin.Long,
    val secrets: kotlin.String?
) {
    /**
     * A null secrets value prints as null.
     */
    override fun toString(): String = """
  |Sql_secrets [
  |  id: $id
  |  secrets: $secrets
  |]
  """.trimMargin()
}
