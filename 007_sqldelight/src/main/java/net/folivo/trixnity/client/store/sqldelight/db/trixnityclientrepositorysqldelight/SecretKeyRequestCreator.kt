/*
 * Builds a Sql_secret_key_request from an id and a request string. The values are matched by
 * position, so the argument order must follow the columns.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import net.folivo.trixnity.client.store.sqldelight.Sql_secret_key_request

@Suppress(names = ["UNCHECKED_CAST"])
private object SecretKeyRequestCreator : Function2<kotlin.String, kotlin.String, Sql_secret_key_request> {
  override fun invoke(id_: kotlin.String, secret_key_request: kotlin.String): Sql_secret_key_request =
      Sql_secret_key_request(id_, 
      secret_key_request)
}
