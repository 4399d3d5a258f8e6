/*
 * Builds a Sql_secret_key_request from an id and a request string, passing both through unchanged
 * and in the same order.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import net.folivo.trixnity.client.store.sqldelight.Sql_secret_key_request

private val GetAllSecretKeyRequestsRowMapper:
    (id: String, secret_key_request: String) -> Sql_secret_key_request =
        { id: String, secret_key_request: String ->
  Sql_secret_key_request(
    id, secret_key_request
  )
}
